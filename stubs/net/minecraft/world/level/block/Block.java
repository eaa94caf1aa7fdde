// Stand-in: net.minecraft.world.level.block.Block.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike {
    protected final StateDefinition<Block, BlockState> f_49792_;
    private final Map<Map<Property<?>, Comparable<?>>, BlockState> states = new HashMap<>();
    private BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        f_49792_ = builder.create(Block::firstState);
        defaultState = firstState();
    }

    private BlockState firstState() {
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (Property<?> p : f_49792_.m_61092_()) values.put(p, p.m_6908_().iterator().next());
        return stateOf(values);
    }

    /** The one state object for these property values. */
    public BlockState stateOf(Map<Property<?>, Comparable<?>> values) {
        return states.computeIfAbsent(new LinkedHashMap<>(values), v -> new BlockState(this, v));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {}

    protected final void m_49959_(BlockState state) { defaultState = state; }

    public final BlockState m_49966_() { return defaultState; }

    public StateDefinition<Block, BlockState> m_49965_() { return f_49792_; }

    /** Copies the values of the properties this block shares with the given state. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public BlockState m_152465_(BlockState from) {
        BlockState s = m_49966_();
        for (Property p : from.m_61147_()) if (s.m_61138_(p)) s = s.m_61124_(p, (Comparable) from.m_61143_(p));
        return s;
    }

    /**
     * Empty in this stub, unlike Minecraft, which spawns break particles here.
     */
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {}

    /**
     * Empty in this stub, while Minecraft's version awards the mined statistic, adds food
     * exhaustion and drops the block's loot.
     */
    public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, @Nullable BlockEntity be, ItemStack tool) {}

    public ResourceLocation id() { return ForgeRegistries.BLOCKS.getKey(this); }

    @Override
    public Item m_5456_() {
        ResourceLocation id = id();
        Item item = id == null ? null : ForgeRegistries.ITEMS.getValue(id);
        return item == null ? Items.f_41852_ : item;
    }

    public String m_7705_() {
        ResourceLocation id = id();
        return id == null ? "block.unknown" : "block." + id.m_135827_() + "." + id.m_135815_();
    }

    @Override
    public String toString() { return "Block{" + id() + "}"; }
}
