/*
 * Learns which outcome categories each kind of block break can draw. Reflection first reads the
 * private outcome list to map every outcome name to its category. Blocks are then broken directly
 * through doMiniChadBlockBreak, and the newest name in the player's WeightedOutcomeMemory shows
 * what was drawn. Each rule is checked over twelve draws, so an unwanted category is caught only
 * if it appears among them.
 */
package com.zalretix.minichad.block.manager;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalretix.minichad.twitch.OutcomeCategory;
import com.zalretix.minichad.twitch.WeightedOutcomeList;
import com.zalretix.minichad.twitch.WeightedOutcomeMemory;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Deque;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.launch.Launcher;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The draw rules of a break, read from the categories of what init() lists. */
class DrawRulesTest {
    /**
     * Keyed by whatever name() returns; drawn finds a category only if the memory deque holds
     * values equal to these keys.
     */
    private static final Map<Object, OutcomeCategory> CATEGORIES = new HashMap<>();
    private static ServerPlayer player;

    @BeforeAll
    static void start() throws Exception {
        player = Launcher.start("--config", "target/no-config");
        MiniChadBlockManager.addToWhitelist("Zed");
        Field outcomes = MiniChadBlockManager.class.getDeclaredField("OUTCOMES");
        Field entries = WeightedOutcomeList.class.getDeclaredField("entries");
        outcomes.setAccessible(true);
        entries.setAccessible(true);
        // OUTCOMES is static, hence get(null); name and category are looked up on each entry's own
        // class and made accessible before they are invoked.
        for (Object entry : (List<?>) entries.get(outcomes.get(null))) {
            Method name = entry.getClass().getDeclaredMethod("name");
            Method category = entry.getClass().getDeclaredMethod("category");
            name.setAccessible(true);
            category.setAccessible(true);
            CATEGORIES.put(name.invoke(entry), (OutcomeCategory) category.invoke(entry));
        }
    }

    /** The categories of the outcomes that twelve breaks of such a block ran. */
    private static Set<OutcomeCategory> drawn(String name, int tier, boolean bigBlock) throws Exception {
        Field last = WeightedOutcomeMemory.class.getDeclaredField("last");
        last.setAccessible(true);
        Set<OutcomeCategory> seen = EnumSet.noneOf(OutcomeCategory.class);
        for (int i = 0; i < 12; i++) {
            // Sends the player back before every break, so each of the twelve starts from the same
            // spot with the block at (0, 64, 3).
            Launcher.command("tp 0.5 64 0.5");
            // Only the name, tier and big-block flag vary between calls; these are the inputs the
            // rules below depend on.
            MiniChadBlockManager.doMiniChadBlockBreak(new MiniChadBlockManager.BreakInfos(player.f_19853_, new BlockPos(0, 64, 3), player, name, 1, tier, 0, bigBlock));
            // The newest entry in last is taken as the outcome this break drew, and it is looked
            // up in CATEGORIES.
            seen.add(CATEGORIES.get(((Deque<?>) last.get(WeightedOutcomeMemory.get(player))).peekLast()));
        }
        return seen;
    }

    @Test
    void bigBlocksDrawOnlyVeryOutcomesTierTwoOnlyGoodOrBadAndViewerOneNoNeutral() throws Exception {
        // Big blocks may draw only VERY_BAD or VERY_GOOD, tier 2 only BAD or GOOD, and a block
        // named viewer_one never NEUTRAL.
        assertTrue(EnumSet.of(OutcomeCategory.VERY_BAD, OutcomeCategory.VERY_GOOD).containsAll(drawn("Zed", 1, true)));
        assertTrue(EnumSet.of(OutcomeCategory.BAD, OutcomeCategory.GOOD).containsAll(drawn("Zed", 2, false)));
        assertFalse(drawn("viewer_one", 1, false).contains(OutcomeCategory.NEUTRAL));
    }
}
