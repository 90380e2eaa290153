// Stand-in for Minecraft 1.16.5's net.minecraft.item.Items (plain working subset for the ElveTia mod).
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    /**
     * Air is a BlockItem over the air block here, unlike Minecraft's AirItem, which is not a
     * BlockItem.
     */
    public static final Item field_190931_a = register("air", new BlockItem(Blocks.field_150350_a, new Item.Properties()));
    public static final Item field_221581_i = register("grass_block", new BlockItem(Blocks.field_196658_i, props()));
    public static final Item field_221898_fg = register("packed_ice", new BlockItem(Blocks.field_150403_cj, props()));
    /**
     * Wool, lily pad, egg, snowball and water bucket are plain items here, so right-click does
     * nothing, unlike Minecraft, where they place, throw or pour.
     */
    public static final Item field_221603_aE = register("white_wool", new Item(props()));
    public static final Item field_221816_dr = register("lily_pad", new Item(props()));
    public static final Item field_151007_F = register("string", new Item(props()));
    public static final Item field_151015_O = register("wheat", new Item(props()));
    public static final Item field_151055_y = register("stick", new Item(props()));
    public static final Item field_151103_aS = register("bone", new Item(props()));
    public static final Item field_151116_aA = register("leather", new Item(props()));
    public static final Item field_179555_bs = register("rabbit_hide", new Item(props()));
    public static final Item field_205157_eZ = register("nautilus_shell", new Item(props()));
    public static final Item field_196116_bh = register("lime_dye", new Item(props()));
    public static final Item field_222081_ls = register("yellow_dye", new Item(props()));
    public static final Item field_151110_aK = register("egg", new Item(props().func_200917_a(16)));
    public static final Item field_151126_ay = register("snowball", new Item(props().func_200917_a(16)));
    public static final Item field_151131_as = register("water_bucket", new Item(props().func_200917_a(1)));
    public static final Item field_151134_bR = register("enchanted_book", new Item(props().func_200917_a(1).func_208103_a(Rarity.UNCOMMON)));
    public static final Item field_151034_e = register("apple", new Item(food(4, 0.3F)));
    public static final Item field_151082_bd = register("beef", new Item(food(3, 0.3F)));
    public static final Item field_151147_al = register("porkchop", new Item(food(3, 0.3F)));
    public static final Item field_179561_bm = register("mutton", new Item(food(2, 0.3F)));
    public static final Item field_185164_cV = register("beetroot", new Item(food(1, 0.6F)));
    public static final Item field_196086_aW = register("cod", new Item(food(2, 0.1F)));
    public static final Item field_196087_aX = register("salmon", new Item(food(2, 0.1F)));
    public static final Item field_196088_aY = register("tropical_fish", new Item(food(1, 0.1F)));
    public static final Item field_151172_bF = register("carrot", new BlockNamedItem(Blocks.field_150459_bM, food(3, 0.6F)));
    public static final Item field_151174_bG = register("potato", new BlockNamedItem(Blocks.field_150469_bN, food(1, 0.3F)));
    public static final Item field_151033_d = register("flint_and_steel", new FlintAndSteelItem(props().func_200918_c(64)));

    static {
        // sapling items, so the saplings dropped from leaves are real stacks
        Block[] saplings = {Blocks.field_196674_t, Blocks.field_196675_u, Blocks.field_196676_v,
                Blocks.field_196678_w, Blocks.field_196679_x, Blocks.field_196680_y};
        // Sapling items are registered but get no fields here, unlike Minecraft, so they are
        // reached only through the registry.
        String[] names = {"oak", "spruce", "birch", "jungle", "acacia", "dark_oak"};
        for (int i = 0; i < saplings.length; i++) register(names[i] + "_sapling", new BlockItem(saplings[i], props()));
    }

    private static Item.Properties props() { return new Item.Properties(); }

    private static Item.Properties food(int hunger, float saturation) {
        return props().func_221540_a(new Food.Builder().func_221456_a(hunger).func_221454_a(saturation).func_221453_d());
    }

    private static Item register(String name, Item item) {
        ResourceLocation id = new ResourceLocation("minecraft", name);
        ForgeRegistries.ITEMS.register(id, item);
        if (item.getRegistryName() == null) item.setRegistryName(id);
        return item;
    }
}
