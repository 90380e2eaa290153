// Stand-in for Forge 36's net.minecraftforge.registries.ForgeRegistries (the game's registries).
package net.minecraftforge.registries;

import java.util.List;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.potion.Effect;
import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;

/**
 * Holds only six registries, where Forge's class offers many more, such as sounds and
 * enchantments.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = make("block", Block.class);
    public static final IForgeRegistry<Item> ITEMS = make("item", Item.class);
    public static final IForgeRegistry<Effect> POTIONS = make("mob_effect", Effect.class);
    public static final IForgeRegistry<TileEntityType<?>> TILE_ENTITIES = make("block_entity_type", TileEntityType.class);
    public static final IForgeRegistry<EntityType<?>> ENTITIES = make("entity_type", EntityType.class);
    public static final IForgeRegistry<Biome> BIOMES = make("worldgen/biome", Biome.class);

    /** Host-side: every registry in the order Forge fires their RegistryEvent.Register (blocks, items, then the rest). */
    public static final List<IForgeRegistry<?>> ALL = List.of(BLOCKS, ITEMS, POTIONS, TILE_ENTITIES, ENTITIES, BIOMES);

    private static <V> IForgeRegistry<V> make(String name, Class<?> type) {
        return new ForgeRegistry<>(new ResourceLocation("minecraft", name), type);
    }
}
