// Stand-in: net.minecraft.world.level.block.Rotation.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    public Rotation m_55952_(Rotation other) { return values()[(ordinal() + other.ordinal()) % 4]; }

    public Direction m_55954_(Direction d) {
        if (d.m_122434_() == Direction.Axis.Y) return d;
        return switch (this) {
            case CLOCKWISE_90 -> d.m_122427_();
            case CLOCKWISE_180 -> d.m_122424_();
            case COUNTERCLOCKWISE_90 -> d.m_122428_();
            default -> d;
        };
    }

    public int m_55949_(int rotation, int count) {
        return switch (this) {
            case CLOCKWISE_90 -> (rotation + count / 4) % count;
            case CLOCKWISE_180 -> (rotation + count / 2) % count;
            case COUNTERCLOCKWISE_90 -> (rotation + count * 3 / 4) % count;
            default -> rotation;
        };
    }

}
