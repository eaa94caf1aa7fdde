// Stand-in: Minecraft's Direction with its Axis.
package net.minecraft.core;

import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    DOWN(1, -1, Axis.Y, 0, -1, 0),
    UP(0, -1, Axis.Y, 0, 1, 0),
    NORTH(3, 2, Axis.Z, 0, 0, -1),
    SOUTH(2, 0, Axis.Z, 0, 0, 1),
    WEST(5, 1, Axis.X, -1, 0, 0),
    EAST(4, 3, Axis.X, 1, 0, 0);

    private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};
    private final int opposite, data2d;
    private final Axis axis;
    private final Vec3i normal;

    Direction(int opposite, int data2d, Axis axis, int dx, int dy, int dz) {
        this.opposite = opposite;
        this.data2d = data2d;
        this.axis = axis;
        this.normal = new Vec3i(dx, dy, dz);
    }

    public Direction m_122424_() { return values()[opposite]; }

    /**
     * For UP and DOWN, data2d is -1, so this gives SOUTH and the next method gives NORTH;
     * Minecraft's Direction throws IllegalStateException for vertical directions.
     */
    public Direction m_122427_() { return m_122407_(data2d + 1); }

    public Direction m_122428_() { return m_122407_(data2d + 3); }

    public int m_122429_() { return normal.m_123341_(); }

    public int m_122430_() { return normal.m_123342_(); }

    public int m_122431_() { return normal.m_123343_(); }

    public Axis m_122434_() { return axis; }

    public String m_122433_() { return name().toLowerCase(); }

    @Override
    public String m_7912_() { return m_122433_(); }

    public static Direction m_122407_(int i) { return BY_2D[Math.abs(i % 4)]; }

    public static Direction m_122364_(double yRot) { return m_122407_((int) Math.floor(yRot / 90.0 + 0.5) & 3); }

    @Override
    public String toString() { return m_122433_(); }

    public enum Axis implements StringRepresentable {
        X, Y, Z;

        public boolean m_122478_() { return this != Y; }

        @Override
        public String m_7912_() { return name().toLowerCase(); }
    }

}
