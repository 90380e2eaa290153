// Stand-in for Minecraft 1.16.5's net.minecraft.block.Blocks (plain working subset for the ElveTia mod).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.fluid.Fluids;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla blocks the mod and the host use; each registers itself as minecraft:<name>. */
public class Blocks {
    /**
     * Only some vanilla blocks exist in this stub. An id not listed here is not in
     * ForgeRegistries.BLOCKS unless it is registered elsewhere, so BlockState.parse gives null for
     * it.
     */
    public static final Block field_150350_a = reg("air", new AirBlock(p(Material.field_151579_a)));
    public static final Block field_150348_b = reg("stone", new Block(p(Material.field_151576_e).func_235861_h_().func_200948_a(1.5F, 6.0F)));
    public static final Block field_196658_i = reg("grass_block", new GrassBlock(p(Material.field_151577_b).func_200943_b(0.6F).func_200947_a(SoundType.field_185850_c)));
    public static final Block field_150346_d = reg("dirt", new Block(p(Material.field_151578_c).func_200943_b(0.5F).func_200947_a(SoundType.field_185849_b)));
    public static final Block field_196660_k = reg("coarse_dirt", new Block(p(Material.field_151578_c).func_200943_b(0.5F).func_200947_a(SoundType.field_185849_b)));
    public static final Block field_196661_l = reg("podzol", new SnowyDirtBlock(p(Material.field_151578_c).func_200943_b(0.5F).func_200947_a(SoundType.field_185849_b)));
    public static final Block field_150347_e = reg("cobblestone", new Block(p(Material.field_151576_e).func_235861_h_().func_200948_a(2.0F, 6.0F)));
    public static final Block field_196674_t = reg("oak_sapling", new SaplingBlock(plant()));
    public static final Block field_196675_u = reg("spruce_sapling", new SaplingBlock(plant()));
    public static final Block field_196676_v = reg("birch_sapling", new SaplingBlock(plant()));
    public static final Block field_196678_w = reg("jungle_sapling", new SaplingBlock(plant()));
    public static final Block field_196679_x = reg("acacia_sapling", new SaplingBlock(plant()));
    public static final Block field_196680_y = reg("dark_oak_sapling", new SaplingBlock(plant()));
    public static final Block field_150355_j = reg("water", new FlowingFluidBlock(Fluids.field_204546_a, p(Material.field_151586_h).func_200943_b(100.0F)));
    public static final Block field_150353_l = reg("lava", new FlowingFluidBlock(Fluids.field_204547_b, p(Material.field_151587_i).func_200943_b(100.0F).lightValue(15)));
    public static final Block field_150354_m = reg("sand", new SandBlock(p(Material.field_151595_p).func_200943_b(0.5F).func_200947_a(SoundType.field_185855_h)));
    public static final Block field_150351_n = reg("gravel", new GravelBlock(p(Material.field_151595_p).func_200943_b(0.6F).func_200947_a(SoundType.field_185849_b)));
    /** OAK_LOG */
    public static final Block field_196617_K = reg("oak_log", log());
    public static final Block field_196618_L = reg("spruce_log", log());
    public static final Block field_196619_M = reg("birch_log", log());
    public static final Block field_196620_N = reg("jungle_log", log());
    public static final Block field_196621_O = reg("acacia_log", log());
    public static final Block field_196623_P = reg("dark_oak_log", log());
    public static final Block field_196642_W = reg("oak_leaves", leaves());
    public static final Block field_196645_X = reg("spruce_leaves", leaves());
    public static final Block field_196647_Y = reg("birch_leaves", leaves());
    public static final Block field_196648_Z = reg("jungle_leaves", leaves());
    public static final Block field_196572_aa = reg("acacia_leaves", leaves());
    public static final Block field_196574_ab = reg("dark_oak_leaves", leaves());
    public static final Block field_150349_c = reg("grass", new TallGrassBlock(tallPlant()));
    public static final Block field_196555_aI = reg("dead_bush", new DeadBushBlock(tallPlant()));
    /** WHITE_WOOL */
    public static final Block field_196556_aL = reg("white_wool", new Block(p(Material.field_151580_n).func_200943_b(0.8F).func_200947_a(SoundType.field_185854_g)));
    public static final Block field_196605_bc = reg("dandelion", new FlowerBlock(plant()));
    public static final Block field_196606_bd = reg("poppy", new FlowerBlock(plant()));
    public static final Block field_196609_bf = reg("allium", new FlowerBlock(plant()));
    public static final Block field_196610_bg = reg("azure_bluet", new FlowerBlock(plant()));
    public static final Block field_196616_bl = reg("oxeye_daisy", new FlowerBlock(plant()));
    public static final Block field_222387_by = reg("cornflower", new FlowerBlock(plant()));
    public static final Block field_150478_aa = reg("torch", new TorchBlock(p(Material.field_151594_q).lightValue(14).func_200947_a(SoundType.field_185848_a)));
    public static final Block field_196591_bQ = reg("wall_torch", new WallTorchBlock(p(Material.field_151594_q).lightValue(14).func_200947_a(SoundType.field_185848_a)));
    public static final Block field_150480_ab = reg("fire", new FireBlock(p(Material.field_151581_o).lightValue(15).func_200947_a(SoundType.field_185854_g)));
    public static final Block field_150464_aj = reg("wheat", new CropsBlock(crop()));
    public static final Block field_150458_ak = reg("farmland", new FarmlandBlock(p(Material.field_151578_c).tickRandomly().func_200943_b(0.6F).func_200947_a(SoundType.field_185849_b)));
    /** OAK_DOOR */
    public static final Block field_180413_ao = reg("oak_door", new DoorBlock(p(Material.field_151575_d).func_200943_b(3.0F).func_200947_a(SoundType.field_185848_a).func_226896_b_()));
    public static final Block field_150433_aE = reg("snow", new SnowBlock(p(Material.field_151597_y).tickRandomly().func_200943_b(0.1F).func_235861_h_().func_200947_a(SoundType.field_185856_i)));
    /**
     * No slipperiness is set for the ice blocks here. In the game, ice, packed ice and frosted ice
     * have 0.98 and blue ice has 0.989.
     */
    public static final Block field_150432_aD = reg("ice", new IceBlock(p(Material.field_151588_w).tickRandomly().func_200943_b(0.5F).func_200947_a(SoundType.field_185853_f).func_226896_b_()));
    public static final Block field_196604_cC = reg("snow_block", new Block(p(Material.field_151596_z).func_235861_h_().func_200943_b(0.2F).func_200947_a(SoundType.field_185856_i)));
    public static final Block field_150425_aM = reg("soul_sand", new SoulSandBlock(p(Material.field_151595_p).func_200943_b(0.5F).func_200947_a(SoundType.field_185855_h)));
    /** LILY_PAD */
    public static final Block field_196651_dG = reg("lily_pad", new BushBlock(p(Material.field_151585_k).func_200947_a(SoundType.field_185850_c)));
    public static final Block field_150459_bM = reg("carrots", new CarrotBlock(crop()));
    public static final Block field_150469_bN = reg("potatoes", new PotatoBlock(crop()));
    /** TRIPWIRE */
    public static final Block field_150473_bD = reg("tripwire", new Block(p(Material.field_151594_q)));
    public static final Block field_150403_cj = reg("packed_ice", new Block(p(Material.field_151598_x).func_200943_b(0.5F).func_200947_a(SoundType.field_185853_f)));
    public static final Block field_196804_gh = reg("tall_grass", new DoublePlantBlock(tallPlant()));
    public static final Block field_185773_cZ = reg("beetroots", new BeetrootBlock(crop()));
    public static final Block field_185778_de = reg("frosted_ice", new FrostedIceBlock(p(Material.field_151588_w).tickRandomly().func_200943_b(0.5F).func_200947_a(SoundType.field_185853_f).func_226896_b_()));
    public static final Block field_196814_hQ = reg("magma_block", new MagmaBlock(p(Material.field_151576_e).func_235861_h_().func_200943_b(0.5F).lightValue(3)));
    public static final Block field_205164_gk = reg("blue_ice", new BreakableBlock(p(Material.field_151598_x).func_200943_b(2.8F).func_200947_a(SoundType.field_185853_f)));
    public static final Block field_222433_lV = reg("campfire", new CampfireBlock(p(Material.field_151575_d).func_200943_b(2.0F).func_200947_a(SoundType.field_185848_a)
            .func_235838_a_(s -> s.func_177229_b(BlockStateProperties.field_208190_q) ? 15 : 0).func_226896_b_()));
    public static final Block field_226905_ma_ = reg("bee_nest", new BeehiveBlock(p(Material.field_151575_d).func_200943_b(0.3F).func_200947_a(SoundType.field_185848_a)));
    public static final Block field_226906_mb_ = reg("beehive", new BeehiveBlock(p(Material.field_151575_d).func_200943_b(0.6F).func_200947_a(SoundType.field_185848_a)));

    static {
        // Tag members are filled in code when this class loads, while the game reads block tags
        // from data pack files. Only the blocks listed here belong to these tags.
        BlockTags.field_200031_h.add(field_196617_K, field_196618_L, field_196619_M, field_196620_N, field_196621_O, field_196623_P);
        BlockTags.field_206952_E.add(field_196642_W, field_196645_X, field_196647_Y, field_196648_Z, field_196572_aa, field_196574_ab);
        BlockTags.CAMPFIRES.add(field_222433_lV);
    }

    private static AbstractBlock.Properties p(Material m) { return AbstractBlock.Properties.func_200945_a(m); }

    private static AbstractBlock.Properties plant() { return p(Material.field_151585_k).func_200947_a(SoundType.field_185850_c); }

    private static AbstractBlock.Properties tallPlant() { return p(Material.field_151582_l).func_200947_a(SoundType.field_185850_c); }

    private static AbstractBlock.Properties crop() { return plant().tickRandomly(); }

    private static Block log() { return new RotatedPillarBlock(p(Material.field_151575_d).func_200943_b(2.0F).func_200947_a(SoundType.field_185848_a)); }

    private static Block leaves() { return new LeavesBlock(p(Material.field_151584_j).func_200943_b(0.2F).func_200947_a(SoundType.field_185850_c).func_226896_b_()); }

    private static Block reg(String name, Block block) {
        ResourceLocation id = new ResourceLocation("minecraft", name);
        ForgeRegistries.BLOCKS.register(id, block);
        return block;
    }
}
