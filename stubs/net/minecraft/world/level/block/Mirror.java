// Stand-in: net.minecraft.world.level.block.Mirror.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;

    public int m_54843_(int rotation, int count) {
        int half = count / 2;
        int i = rotation > half ? rotation - count : rotation;
        return switch (this) {
            case LEFT_RIGHT -> (half - i + count) % count;
            case FRONT_BACK -> (count - i) % count;
            default -> rotation;
        };
    }

    public Direction m_54848_(Direction d) {
        if (this == FRONT_BACK && d.m_122434_() == Direction.Axis.X) return d.m_122424_();
        if (this == LEFT_RIGHT && d.m_122434_() == Direction.Axis.Z) return d.m_122424_();
        return d;
    }
}
