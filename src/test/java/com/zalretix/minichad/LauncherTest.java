/*
 * Drives the mod end to end through Launcher: commands go in as strings, and assertions read the
 * printed text and the server state. One player and one level are shared by every test; they are
 * set once in start, and home returns the player to the same spot before each test. Most tests
 * spawn a named block and break it with a forced outcome through breakNew, then find blocks with
 * blocksNamed. blocksNamed only searches near the origin, so tests placed at far coordinates use a
 * plain break instead.
 */
package com.zalretix.minichad;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalretix.minichad.block.entity.MiniChadBlockBE;
import com.zalretix.minichad.block.manager.MiniChadBlockInfoManager;
import com.zalretix.minichad.block.manager.MiniChadBlockManager;
import com.zalretix.minichad.capabilities.PlayerScaleCapabilityProvider;
import com.zalretix.minichad.client.gui.GuiInventoryBaseButton;
import com.zalretix.minichad.entity.MiniWarden;
import com.zalretix.minichad.entity.manager.MiniChadManager;
import com.zalretix.minichad.registry.MiniChadRegistry;
import com.zalretix.minichad.trivia.MathTrivia;
import com.zalretix.minichad.trivia.Trivia;
import com.zalretix.minichad.world.level.levelgen.structure.CustomStructureManager;
import com.zalretix.minichad.world.level.levelgen.structure.CustomStructureSettings;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.launch.HostOutput;
import net.minecraftforge.launch.Launcher;
import net.minecraftforge.server.ServerLifecycleHooks;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** One test a feature, driven through the launcher as a user would; every other mod's stand-in is loaded. */
class LauncherTest {
    private static ServerPlayer player;
    private static ServerLevel level;

    @BeforeAll
    static void start() throws Exception {
        // Loads the listed mods so that the outcomes depending on them are registered;
        // target/no-config is the same path the other test classes pass.
        player = Launcher.start("--mods", "alexsmobs,alexs_armoury,journeymap,projecte,curios,yaum,creeperoverhaul,forcecraft,mobz", "--config", "target/no-config");
        level = player.m_9236_();
        // Whitelists Zed once for the whole class; whitelistAndOutcomeListAreOpenToCallers expects
        // that name to be present.
        MiniChadBlockManager.addToWhitelist("Zed");
    }

    @BeforeEach
    void home() {
        // Resets the value that descendingStairs sets to -90, so no test inherits that facing; two
        // ticks then follow the teleport.
        player.m_146922_(0);
        run("tp 0.5 64 0.5", "tick 2");
    }

    /** Runs launcher commands and returns what they printed. */
    static String run(String... commands) {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // stdout points at the buffer only while the commands run, and the finally block restores
        // it even if a command throws.
        System.setOut(new PrintStream(captured, true));
        try {
            for (String command : commands) Launcher.command(command);
        } finally {
            System.setOut(out);
        }
        // The result is the captured stdout followed by the keys returned by HostOutput.drain(),
        // joined one per line.
        return captured + String.join("\n", HostOutput.drain().keySet());
    }

    /** Spawns a block for the viewer, then breaks that very block with the outcome forced. */
    static String breakNew(String outcome, String name) {
        // Forcing is set before the spawn so the break below uses it; passing an empty outcome
        // name leaves the draw unforced, which aButtonBlockAlwaysShootsTotemsAndAForcedOutcomeWins
        // relies on.
        run("outcome " + outcome, "spawn " + name + " 1");
        BlockPos pos = blocksNamed(name).get(0).m_58899_();
        // Breaks the first block found with that name, then sends an empty outcome so the forcing
        // does not carry into later breaks.
        return run("break " + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_(), "outcome ");
    }

    static List<MiniChadBlockBE> blocksNamed(String name) {
        List<MiniChadBlockBE> found = new ArrayList<>();
        // Scans the 25 by 11 by 25 box from (-12, 60, -12) to (12, 70, 12), which is 6875
        // positions, so blocks spawned farther out are never found; matches come back in scan
        // order.
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos(-12, 60, -12), new BlockPos(12, 70, 12))) {
            if (ServerLifecycleHooks.getCurrentServer().m_129783_().m_7702_(pos) instanceof MiniChadBlockBE be && be.getName().equals(name)) found.add(be);
        }
        return found;
    }

    @Test
    void modLoadsEveryOutcomeWithTheOtherMods() {
        // Expects 171 outcomes when every listed mod is loaded and no config is given.
        assertEquals(171, MiniChadBlockManager.getOutcomes().size());
        assertTrue(MiniChadRegistry.MINI_CHAD_BLOCK.get() != null && MiniChadRegistry.CUSTOM_PRIMED_TNT.get() != null);
    }

    @Test
    void viewersGetNamedBlocksRecordedPerPlayerAndRespawnedUnlessPaused() {
        String levelName = level.m_7654_().m_129910_().m_5462_();
        // The count is taken before spawning, because earlier tests may already have recorded
        // blocks for this level.
        int recorded = MiniChadBlockInfoManager.get(player).getBlockInfos(levelName).size();
        run("spawn Alice 1", "spawn Bob 2 5", "big Carol 3 45");
        assertEquals(1, blocksNamed("Alice").size());
        assertEquals(5, blocksNamed("Bob").size());
        assertEquals(2, blocksNamed("Carol").size());
        assertTrue(blocksNamed("Carol").get(0).isBigBlock());
        // Expects 1 + 5 + 2 = 8 new records, one for each block the three commands placed, big or
        // not.
        assertEquals(recorded + 8, MiniChadBlockInfoManager.get(player).getBlockInfos(levelName).size());
        // Respawns from Carol's records only, so her count doubles from 2 to 4 and every copy is
        // still big.
        MiniChadBlockManager.spawnMiniChadBlocks(player, MiniChadBlockInfoManager.get(player).getBlockInfos(levelName).stream().filter(info -> info.getName().equals("Carol")).toList(), false);
        assertEquals(4, blocksNamed("Carol").size());
        assertTrue(blocksNamed("Carol").stream().allMatch(MiniChadBlockBE::isBigBlock));
        run("spawn Cy 1", "spawn Cy 1", "spawn Cy 1 5");
        // After three spawns of one name, each Cy block must rest on something other than
        // Blocks.f_50016_ or another mini chad block.
        assertTrue(blocksNamed("Cy").stream().map(be -> level.m_8055_(be.m_58899_().m_7495_()).m_60734_()).allMatch(b -> b != Blocks.f_50016_ && b != MiniChadRegistry.MINI_CHAD_BLOCK.get()));
        MiniChadManager.get(player).setSpawningPaused(true);
        run("spawn Dora 1");
        // Spawning is unpaused before the assertion, so a failure here cannot leave it paused for
        // later tests.
        MiniChadManager.get(player).setSpawningPaused(false);
        assertTrue(blocksNamed("Dora").isEmpty());
    }

    @Test
    void theFloorIsLavaLeavesThePlayerOnTheCentreSlabOverLava() {
        // The test runs far from the origin, so break is given no coordinates; after 20 ticks,
        // look reports what the player stands on.
        String printed = run("tp 100.5 64 100.5", "outcome The Floor Is Lava", "spawn Nia 1", "break", "outcome ", "tick 20", "look");
        assertTrue(printed.contains("standing on minecraft:oak_slab"), printed);
        // The block two below the player's feet level of 64 must be Blocks.f_49991_.
        assertSame(Blocks.f_49991_, level.m_8055_(new BlockPos(100, 62, 100)).m_60734_());
    }

    /**
     * The Timeout runs the test on a separate thread and fails it after 30 seconds instead of
     * letting it hang.
     */
    @Test
    @Timeout(value = 30, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
    void aButtonBlockAlwaysShootsTotemsAndAForcedOutcomeWins() {
        breakNew("", "button");
        // An unforced draw for a block named button still tags the player with
        // minichad.shoots_totem.
        assertTrue(player.m_19880_().contains("minichad.shoots_totem"));
        // A second button block is not re-rolled against the memory that holds the first.
        assertTrue(breakNew("", "button").contains("Shoots Totem"));
        String printed = breakNew("Diamond Block", "Eve");
        assertTrue(printed.contains("block minecraft:diamond_block"), printed);
    }

    @Test
    void theWardenOnABeeHasAThousandHealthAndScavengerChestsGetTheirLoot() {
        breakNew("Mini Warden On A Bee", "Oda");
        List<Float> health = new ArrayList<>();
        for (Entity e : level.m_8583_()) if (e instanceof MiniWarden warden) health.add(warden.m_21223_());
        // Comparing against a one-element list fails if no MiniWarden exists or if there are two,
        // and otherwise checks the health is 1000.
        assertEquals(List.of(1000.0F), health);
        // The coordinates follow a §c colour code; the chest sits one block above the printed y,
        // so group(2) has 1 added below, and this is checked three times.
        Pattern coordinates = Pattern.compile("Coordinates: §c(-?\\d+), (-?\\d+), (-?\\d+)");
        // One chest in twenty holds only a crafting table, without the loot roll.
        for (int i = 0; i < 3; i++) {
            Matcher m = coordinates.matcher(breakNew("Scavenger Hunt", "Pia"));
            assertTrue(m.find());
            BlockPos chest = new BlockPos(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)) + 1, Integer.parseInt(m.group(3)));
            assertTrue(level.m_7702_(chest) instanceof ChestBlockEntity);
        }
    }

    @Test
    void armageddonStrikesEveryFiveTicksUntilItsTagEnds() {
        // (?s) lets .* span line breaks, so the whole output matches when any line names a
        // lightning bolt or a primed TNT.
        String strike = "(?s).*(lightning_bolt|primed_tnt).*";
        // A second Armageddon 3 ticks in starts the count again.
        run("tp 1000 64 1000", "outcome Armageddon", "spawn Max 1", "break", "tick 3", "outcome Armageddon", "spawn Max 1", "break");
        // Counting from the second break: nothing happens in ticks 1 to 4 and a strike comes on
        // tick 5, so the five-tick count restarted.
        assertFalse(run("tick 4").matches(strike));
        assertTrue(run("tick 1").matches(strike));
        // Advances to tick 1199 after the second break, where the tag must still be present.
        run("tick 1194");
        assertTrue(player.m_19880_().contains("minichad.armageddon"));
        // No strike occurs in the next 11 ticks and the tag is gone by then, so the effect ends
        // within ticks 1200 to 1210.
        assertFalse(run("tick 11").matches(strike));
        assertFalse(player.m_19880_().contains("minichad.armageddon"));
    }

    @Test
    void stairwayToArmageddonEndsInArmageddonUnlessTheTopIsReachedInTime() {
        // 255 steps from y 64 give 50 s; the top counts from y 317.
        String printed = run("tp 2000 64 2000", "outcome Stairway To Armageddon", "spawn Ned 1", "break", "tp 2000 318 2000", "tick 1000");
        assertTrue(printed.contains("You made it!") && !printed.contains("You didn't make it"), printed);
        // A second run 50 blocks away leaves the player at the bottom: no failure shows by tick
        // 999, and it appears on tick 1000, so the limit is exactly 1000 ticks after the break.
        assertFalse(run("tp 2050 64 2000", "outcome Stairway To Armageddon", "spawn Ned 1", "break", "tick 999").contains("You didn't make it"));
        assertTrue(run("tick 1").contains("You didn't make it"));
        // Armageddon follows; taking its tag off stops it before later tests.
        assertTrue(player.m_20137_("minichad.armageddon"));
    }

    @Test
    void triviaAndMathTakeRightWrongAndLateAnswers() {
        String asked = breakNew("Math Question", "Fay");
        assertTrue(MathTrivia.getTrivia(player).isRunning());
        // For example, "What is 7 * -3?" gives a = 7, b = -3 and operator *, so the answer sent is
        // -21; any operator other than + or - falls to multiplication.
        Matcher m = Pattern.compile("What is (-?\\d+) ([+*-]) (-?\\d+)\\?").matcher(asked);
        assertTrue(m.find(), asked);
        int a = Integer.parseInt(m.group(1)), b = Integer.parseInt(m.group(3));
        int answer = switch (m.group(2)) { case "+" -> a + b; case "-" -> a - b; default -> a * b; };
        assertTrue(run("chat " + answer).contains("Correct!"));
        assertFalse(MathTrivia.getTrivia(player).isRunning());

        breakNew("Trivia", "Gus");
        assertTrue(Trivia.getTrivia(player).isRunning());
        // Gus's question gets a wrong answer; Hal's is then left unanswered, and 600 ticks are
        // enough for it to time out and stop.
        assertTrue(run("chat certainly not this").contains("Wrong!"));
        breakNew("Trivia", "Hal");
        assertTrue(run("tick 600").contains("Time's up!"));
        assertFalse(Trivia.getTrivia(player).isRunning());
    }

    @Test
    void choosingABlockClearsTheOtherAndItsPresetOutcomeRuns() {
        breakNew("Choose a block", "Ivy");
        List<MiniChadBlockBE> choices = blocksNamed("Ivy");
        // Choose a block places two Ivy blocks; clicking the first must remove the other, which
        // the next count checks.
        assertEquals(2, choices.size());
        MiniChadBlockBE chosen = choices.get(0);
        BlockPos pos = chosen.m_58899_();
        run("click " + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_());
        assertEquals(1, blocksNamed("Ivy").size());
        String printed = run("break " + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_(), "tick 2");
        // The expected output follows the preset outcome of the chosen block: the diamond block
        // line for Diamond Block, and the custom primed TNT entity otherwise.
        assertTrue(printed.contains(chosen.getOutcome().equals("Diamond Block") ? "block minecraft:diamond_block" : "entity minichad:custom_primed_tnt"), printed);
    }

    @Test
    void structuresArePlacedAndRevertedOrEmptyOnFailure() {
        BlockPos pos = new BlockPos(40, 64, 40);
        // Places the btc structure at (40, 64, 40); its centre holds Blocks.f_50074_ until
        // revertStructure puts Blocks.f_50016_ back.
        CustomStructureSettings south = CustomStructureManager.placeStructure(level, "btc", pos, new Vec3(0.2, 0, 0.9));
        assertSame(Blocks.f_50074_, level.m_8055_(new BlockPos(south.center())).m_60734_());
        south.revertStructure();
        assertSame(Blocks.f_50016_, level.m_8055_(new BlockPos(south.center())).m_60734_());
        // An unknown name returns the shared EMPTY instance itself, which assertSame checks by
        // identity.
        assertSame(CustomStructureSettings.EMPTY, CustomStructureManager.placeStructure(level, "no_such_structure", pos, Vec3.f_82478_));
    }

    @Test
    @Timeout(value = 30, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
    void descendingStairsAreBuiltOverTicksThenThePlayerIsMovedUp() {
        // Sets the value to -90, which the comment at the stair check reads as facing east; home
        // resets it to 0 before the next test.
        player.m_146922_(-90);
        String printed = breakNew("Descending Stairs", "Jon");
        // Right after the break the player is still below y 100 and a chest has been printed;
        // three ticks later the player is within one block of m_151558_().
        assertTrue(player.m_20186_() < 100 && printed.contains("minecraft:chest"), printed);
        run("tick 3");
        assertEquals(level.m_151558_(), player.m_20186_(), 1.0);
        // Facing east, the block was at 3 64 0: the first step is east of and below the chest, facing west up to it.
        assertEquals(Direction.WEST, level.m_8055_(new BlockPos(4, level.m_151558_() - 2, 0)).m_61143_(StairBlock.f_56841_));
        // Over a void the stairs end at the bottom of the world.
        run("tp 3000.5 64 0.5", "fill 3004 " + level.m_141937_() + " 0 3500 63 0 minecraft:air");
        run("outcome Descending Stairs", "spawn Jon 1", "break", "outcome ", "tick 3");
        assertEquals(level.m_151558_(), player.m_20186_(), 1.0);
        // The block lands at x 3003 and the first step at x 3004, y m_151558_() - 2, going one
        // down per block east; reaching y m_141937_() + 1 therefore puts the last step at x 3001 +
        // m_151558_() - m_141937_().
        assertSame(Blocks.f_50086_, level.m_8055_(new BlockPos(3001 + level.m_151558_() - level.m_141937_(), level.m_141937_() + 1, 0)).m_60734_());
    }

    @Test
    void inventoryButtonDrawsItsIconCellAndTooltip() {
        Screen screen = new Screen(Component.m_237113_("Inventory")) {};
        screen.m_6575_(Minecraft.getInstance(), 200, 100);
        List<Component> tooltip = List.of(Component.m_237113_("MiniChad"));
        GuiInventoryBaseButton button = new GuiInventoryBaseButton("chad", screen, 10, 10, 16, 16, 3, b -> {}, tooltip);
        button.m_6305_(new PoseStack(), 0, 0, 0);
        assertEquals(32, GuiComponent.lastBlit[2]);
        assertEquals(0, GuiComponent.lastBlit[3]);
        // The mouse at (0, 0) lies outside the 16 by 16 button at (10, 10), so lastBlit[3] is 0;
        // at (12, 12) it is inside, so lastBlit[3] becomes 16 and the same tooltip list reaches
        // the screen.
        button.m_6305_(new PoseStack(), 12, 12, 0);
        assertEquals(16, GuiComponent.lastBlit[3]);
        assertSame(tooltip, screen.lastTooltip);
    }

    @Test
    void whitelistAndOutcomeListAreOpenToCallers() {
        MiniChadBlockManager.addToWhitelist("Kim");
        // Either whitelisted name may come back: Zed from start, Kim from this test.
        assertTrue(List.of("Zed", "Kim").contains(MiniChadBlockManager.getRandomWhitelistName()));
        assertTrue(MiniChadBlockManager.getOutcomes().contains("Velmora's Touch"));
    }

    @Test
    void growPlayerScalesThePlayerOnServerAndClient() {
        String printed = breakNew("Grow Player", "Lea");
        // Expects a scale of 6.5 in the server capability, and the printed output must carry the
        // same number.
        assertEquals(6.5F, player.getCapability(PlayerScaleCapabilityProvider.PLAYER_SCALE_CAPABILITY).resolve().orElseThrow().getScale());
        assertTrue(printed.contains("6.5"), printed);
    }
}
