// Stand-in: net.minecraft.world.level.material.Material (what a block is made of).
package net.minecraft.world.level.material;

public final class Material {
    public static final Material f_76296_ = new Material(false, false, false, true);
    public static final Material f_76297_ = new Material(false, false, false, false);
    public static final Material f_76305_ = new Material(true, false, false, true);
    public static final Material f_76307_ = new Material(true, false, false, true);
    public static final Material f_76278_ = new Material(false, true, true, false);
    public static final Material f_76279_ = new Material(false, true, true, false);
    public static final Material f_76320_ = new Material(false, true, true, false);
    public static final Material f_76314_ = new Material(false, true, true, false);
    public static final Material f_76315_ = new Material(false, true, true, false);
    public static final Material f_76317_ = new Material(false, true, true, false);
    public static final Material f_76275_ = new Material(false, true, true, false);
    public static final Material f_76274_ = new Material(false, true, true, false);
    public static final Material f_76276_ = new Material(false, true, true, false);
    public static final Material f_76300_ = new Material(false, false, false, false);
    public static final Material f_76311_ = new Material(false, false, false, true);
    public static final Material f_76309_ = new Material(false, false, false, true);
    public static final Material f_76272_ = new Material(false, false, false, false);
    public static final Material f_76283_ = new Material(false, false, false, false);
    public static final Material f_76271_ = new Material(false, true, true, false);
    public static final Material f_76281_ = new Material(false, true, true, false);
    public static final Material f_76285_ = new Material(false, true, true, false);
    public static final Material f_76286_ = new Material(false, true, true, false);
    public static final Material f_76319_ = new Material(false, true, true, false);

    /**
     * Unlike Minecraft's Material, which also reports solidity, flammability, push reaction and
     * map colour, this keeps four flags and has no getter for solid.
     */
    private final boolean liquid, solid, blocksMotion, replaceable;

    public Material(boolean liquid, boolean solid, boolean blocksMotion, boolean replaceable) {
        this.liquid = liquid;
        this.solid = solid;
        this.blocksMotion = blocksMotion;
        this.replaceable = replaceable;
    }

    public boolean m_76332_() { return liquid; }
    public boolean m_76334_() { return blocksMotion; }
    public boolean m_76336_() { return replaceable; }
}
