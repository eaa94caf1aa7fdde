// Stand-in: net.minecraft.world.level.block.Blocks: the vanilla blocks used, registered under their vanilla ids when this class initialises.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = reg("air", new AirBlock(p(Material.f_76296_, 0, 0).m_60910_().m_60996_()));
    public static final Block f_50627_ = reg("cave_air", new AirBlock(p(Material.f_76296_, 0, 0).m_60910_().m_60996_()));
    public static final Block f_50626_ = reg("void_air", new AirBlock(p(Material.f_76296_, 0, 0).m_60910_().m_60996_()));
    public static final Block f_50069_ = plain("stone", Material.f_76278_, 1.5F, 6);
    public static final Block f_152550_ = plain("deepslate", Material.f_76278_, 3, 6);
    public static final Block f_50440_ = plain("grass_block", Material.f_76315_, 0.6F, 0.6F);
    public static final Block f_50493_ = plain("dirt", Material.f_76314_, 0.5F, 0.5F);
    public static final Block f_50546_ = plain("coarse_dirt", Material.f_76314_, 0.5F, 0.5F);
    public static final Block f_50599_ = plain("podzol", Material.f_76314_, 0.5F, 0.5F);
    public static final Block f_50093_ = plain("farmland", Material.f_76314_, 0.6F, 0.6F);
    public static final Block f_50652_ = plain("cobblestone", Material.f_76278_, 2, 6);
    public static final Block f_50222_ = plain("stone_bricks", Material.f_76278_, 1.5F, 6);
    public static final Block f_50227_ = plain("infested_cobblestone", Material.f_76278_, 0, 0.75F);
    public static final Block f_50705_ = plain("oak_planks", Material.f_76320_, 2, 3);
    public static final Block f_50398_ = plain("oak_slab", Material.f_76320_, 2, 3);
    public static final Block f_50752_ = plain("bedrock", Material.f_76278_, -1, 3600000);
    public static final Block f_49990_ = reg("water", new LiquidBlock(Fluids.f_76193_, p(Material.f_76305_, 100, 100).m_60910_()));
    public static final Block f_49991_ = reg("lava", new LiquidBlock(Fluids.f_76195_, p(Material.f_76307_, 100, 100).m_60910_()));
    public static final Block f_49992_ = reg("sand", new FallingBlock(p(Material.f_76317_, 0.5F, 0.5F)));
    public static final Block f_50062_ = plain("sandstone", Material.f_76278_, 0.8F, 0.8F);
    public static final Block f_50050_ = reg("oak_leaves", new LeavesBlock(p(Material.f_76274_, 0.2F, 0.2F).m_60955_()));
    public static final Block f_50058_ = reg("glass", new GlassBlock(p(Material.f_76275_, 0.3F, 0.3F).m_60955_()));
    public static final Block f_50028_ = reg("red_bed", new BedBlock(p(Material.f_76271_, 0.2F, 0.2F).m_60955_()));
    public static final Block f_50033_ = reg("cobweb", new Block(p(Material.f_76272_, 4, 4).m_60910_()));
    public static final Block f_50112_ = reg("poppy", new Block(p(Material.f_76300_, 0, 0).m_60910_()) {
        @Override
        public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
            // Only these five blocks count here, while Minecraft accepts any block in the dirt tag
            // plus farmland.
            Block below = level.m_8055_(pos.m_7495_()).m_60734_();
            return below == f_50440_ || below == f_50493_ || below == f_50546_ || below == f_50599_ || below == f_50093_;
        }
    });
    public static final Block f_50074_ = plain("gold_block", Material.f_76279_, 3, 6);
    public static final Block f_50090_ = plain("diamond_block", Material.f_76279_, 5, 6);
    public static final Block f_50077_ = plain("tnt", Material.f_76283_, 0, 0);
    public static final Block f_50080_ = plain("obsidian", Material.f_76278_, 50, 1200);
    public static final Block f_50082_ = reg("wall_torch", facing(p(Material.f_76283_, 0, 0).m_60910_()));
    public static final Block f_50083_ = reg("fire", new BaseFireBlock(p(Material.f_76309_, 0, 0).m_60910_()));
    public static final Block f_50086_ = reg("oak_stairs", new StairBlock(f_50705_.m_49966_(), p(Material.f_76320_, 2, 3)));
    public static final Block f_50194_ = reg("stone_brick_stairs", new StairBlock(f_50222_.m_49966_(), p(Material.f_76278_, 1.5F, 6)));
    public static final Block f_50087_ = reg("chest", new ChestBlock(p(Material.f_76320_, 2.5F, 2.5F)));
    public static final Block f_50325_ = reg("trapped_chest", new ChestBlock(p(Material.f_76320_, 2.5F, 2.5F)));
    public static final Block f_50061_ = reg("dispenser", new DispenserBlock(p(Material.f_76278_, 3.5F, 3.5F)));
    public static final Block f_50286_ = reg("dropper", new DropperBlock(p(Material.f_76278_, 3.5F, 3.5F)));
    public static final Block f_50332_ = reg("hopper", new HopperBlock(p(Material.f_76279_, 3, 4.8F).m_60955_()));
    public static final Block f_50091_ = plain("crafting_table", Material.f_76320_, 2.5F, 2.5F);
    public static final CropBlock f_50092_ = reg("wheat", new CropBlock(p(Material.f_76300_, 0, 0).m_60910_()));
    public static final CropBlock f_50249_ = reg("carrots", new CropBlock(p(Material.f_76300_, 0, 0).m_60910_()));
    public static final CropBlock f_50250_ = reg("potatoes", new CropBlock(p(Material.f_76300_, 0, 0).m_60910_()));
    public static final Block f_50095_ = reg("oak_sign", new StandingSignBlock(p(Material.f_76320_, 1, 1).m_60910_()));
    public static final Block f_50158_ = reg("oak_wall_sign", new WallSignBlock(p(Material.f_76320_, 1, 1).m_60910_()));
    public static final Block f_50155_ = reg("ladder", facing(p(Material.f_76283_, 0.4F, 0.4F).m_60955_()));
    public static final Block f_50156_ = reg("rail", new Block(p(Material.f_76283_, 0.7F, 0.7F).m_60910_()));
    public static final Block f_50030_ = reg("powered_rail", new Block(p(Material.f_76283_, 0.7F, 0.7F).m_60910_()));
    public static final Block f_50124_ = reg("stone_button", new Block(p(Material.f_76283_, 0.5F, 0.5F).m_60910_()));
    public static final Block f_50273_ = plain("beacon", Material.f_76275_, 3, 3);
    public static final Block f_50164_ = reg("lever", new LeverBlock(p(Material.f_76283_, 0.5F, 0.5F).m_60910_()));
    public static final Block f_50326_ = reg("light_weighted_pressure_plate", new Block(p(Material.f_76279_, 0.5F, 0.5F).m_60910_()));
    public static final Block f_50125_ = reg("snow", new SnowLayerBlock(p(Material.f_76311_, 0.1F, 0.1F)));
    public static final Block f_50126_ = plain("ice", Material.f_76276_, 0.5F, 0.5F);
    public static final Block f_50354_ = plain("packed_ice", Material.f_76276_, 0.5F, 0.5F);
    public static final Block f_50568_ = plain("blue_ice", Material.f_76276_, 2.8F, 2.8F);
    public static final Block f_50130_ = reg("sugar_cane", new Block(p(Material.f_76300_, 0, 0).m_60910_()));
    public static final Block f_50131_ = plain("jukebox", Material.f_76320_, 2, 6);
    public static final Block f_50134_ = plain("netherrack", Material.f_76278_, 0.4F, 0.4F);
    public static final Block f_50259_ = plain("end_stone", Material.f_76278_, 3, 9);
    public static final Block f_50142_ = reg("nether_portal", new Block(p(Material.f_76297_, -1, 0).m_60910_()));
    public static final Block f_50257_ = reg("end_portal", new Block(p(Material.f_76297_, -1, 3600000).m_60910_()));
    public static final Block f_50258_ = plain("end_portal_frame", Material.f_76278_, -1, 3600000);
    public static final Block f_50145_ = reg("cake", new CakeBlock(p(Material.f_76286_, 0.5F, 0.5F)));
    public static final Block f_50201_ = plain("enchanting_table", Material.f_76278_, 5, 1200);
    public static final Block f_50260_ = reg("dragon_egg", new FallingBlock(p(Material.f_76319_, 3, 9)));
    public static final Block f_50322_ = reg("anvil", new FallingBlock(p(Material.f_76281_, 5, 1200)));
    public static final Block f_50324_ = reg("damaged_anvil", new FallingBlock(p(Material.f_76281_, 5, 1200)));
    public static final Block f_50335_ = plain("hay_block", Material.f_76315_, 0.5F, 0.5F);
    public static final Block f_50715_ = plain("composter", Material.f_76320_, 0.6F, 0.6F);
    public static final Block f_152481_ = reg("azalea", new Block(p(Material.f_76300_, 0, 0).m_60955_()));
    public static final Block f_152500_ = plain("sculk_sensor", Material.f_76285_, 1.5F, 1.5F);
    public static final Block f_220855_ = plain("sculk", Material.f_76285_, 0.2F, 0.2F);
    public static final Block f_220858_ = reg("sculk_shrieker", new SculkShriekerBlock(p(Material.f_76285_, 3, 3)));

    static final String[] COLORS = {"white", "orange", "magenta", "light_blue", "yellow", "lime", "pink", "gray", "light_gray", "cyan", "purple", "blue", "brown", "green", "red", "black"};

    static {
        for (String c : COLORS) {
            plain(c + "_wool", Material.f_76271_, 0.8F, 0.8F);
            reg(c + "_carpet", new CarpetBlock(p(Material.f_76271_, 0.1F, 0.1F)));
            plain(c + "_stained_glass", Material.f_76275_, 0.3F, 0.3F);
            reg(c + "_stained_glass_pane", new StainedGlassPaneBlock(p(Material.f_76275_, 0.3F, 0.3F).m_60955_()));
            reg(c + "_glazed_terracotta", new GlazedTerracottaBlock(p(Material.f_76278_, 1.4F, 1.4F)));
        }
        // Every stair here takes stone's default state as its base, with destroy time 2 and
        // resistance 6, whereas in Minecraft each stair copies its own full block.
        for (String s : new String[]{"cobblestone", "spruce", "birch", "jungle", "acacia", "dark_oak", "brick", "sandstone", "nether_brick", "quartz"})
            reg(s + "_stairs", new StairBlock(f_50069_.m_49966_(), p(s.equals("spruce") || s.contains("oak") || s.equals("birch") || s.equals("jungle") || s.equals("acacia") ? Material.f_76320_ : Material.f_76278_, 2, 6)));
    }

    static Properties p(Material m, float destroy, float resist) { return Properties.m_60939_(m).m_60913_(destroy, resist); }

    static <T extends Block> T reg(String id, T block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", id), block);
        return block;
    }

    /**
     * A block made through this helper is a plain Block with no state properties or behaviour. So
     * tnt, oak_slab, grass_block, farmland, jukebox and the rest here lack the states and logic of
     * their Minecraft classes.
     */
    static Block plain(String id, Material m, float destroy, float resist) { return reg(id, new Block(p(m, destroy, resist))); }

    static Block facing(Properties props) {
        return new HorizontalDirectionalBlock(props) {
            @Override
            protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_54117_); }
        };
    }
}
