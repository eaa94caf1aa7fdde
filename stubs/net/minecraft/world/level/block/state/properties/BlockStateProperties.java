// Stand-in: net.minecraft.world.level.block.state.properties.BlockStateProperties (the shared properties).
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
    public static final DirectionProperty f_61372_ = DirectionProperty.m_61546_("facing", d -> true); // FACING
    public static final DirectionProperty f_61374_ = DirectionProperty.m_61546_("facing", d -> d.m_122434_().m_122478_()); // HORIZONTAL_FACING
    public static final DirectionProperty FACING_HOPPER = DirectionProperty.m_61546_("facing", d -> d != Direction.UP);
    public static final BooleanProperty f_61362_ = BooleanProperty.m_61465_("waterlogged"); // WATERLOGGED
    public static final BooleanProperty f_61448_ = BooleanProperty.m_61465_("powered"); // POWERED
    public static final BooleanProperty TRIGGERED = BooleanProperty.m_61465_("triggered");
    public static final BooleanProperty ENABLED = BooleanProperty.m_61465_("enabled");
    public static final BooleanProperty OCCUPIED = BooleanProperty.m_61465_("occupied");
    public static final BooleanProperty CAN_SUMMON = BooleanProperty.m_61465_("can_summon");
    public static final BooleanProperty SHRIEKING = BooleanProperty.m_61465_("shrieking");
    public static final BooleanProperty PERSISTENT = BooleanProperty.m_61465_("persistent");
    public static final IntegerProperty AGE_7 = IntegerProperty.m_61631_("age", 0, 7);
    public static final IntegerProperty BITES = IntegerProperty.m_61631_("bites", 0, 6);
    public static final IntegerProperty LAYERS = IntegerProperty.m_61631_("layers", 1, 8);
    public static final IntegerProperty ROTATION_16 = IntegerProperty.m_61631_("rotation", 0, 15);
    public static final IntegerProperty DISTANCE = IntegerProperty.m_61631_("distance", 1, 7);
    public static final EnumProperty<Half> HALF = EnumProperty.m_61587_("half", Half.class);
    public static final EnumProperty<StairsShape> STAIRS_SHAPE = EnumProperty.m_61587_("shape", StairsShape.class);
    public static final EnumProperty<BedPart> BED_PART = EnumProperty.m_61587_("part", BedPart.class);
    public static final EnumProperty<ChestType> CHEST_TYPE = EnumProperty.m_61587_("type", ChestType.class);
    public static final EnumProperty<AttachFace> ATTACH_FACE = EnumProperty.m_61587_("face", AttachFace.class);
}
