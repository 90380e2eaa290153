/*
 * Creates the deferred registry for tile entity types under the "elvetia" namespace; register must
 * be handed the mod event bus so that entries added to TILE_ENTITIES get registered.
 */
package com.elvetia.block.tileentity;

import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModTileEntities {

    public static final DeferredRegister<TileEntityType<?>> TILE_ENTITIES =
            DeferredRegister.create(ForgeRegistries.TILE_ENTITIES, "elvetia");

    public static void register(IEventBus eventBus) {
        TILE_ENTITIES.register(eventBus);
    }
}
