/*
 * Declares the mod's block registry and three blocks. Each block is built lazily by its supplier
 * when Forge fires the block registry event, so the RegistryObjects only resolve after that.
 * Nothing here exists in game unless register is called with the mod event bus during
 * construction.
 */
package com.elvetia.block;

import com.elvetia.ElveTiaMod;
import com.elvetia.block.blocks.CoolingBlock;
import com.elvetia.block.blocks.HeaterBlock;
import com.elvetia.block.blocks.ScarecrowBlock;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModBlocks {

    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, ElveTiaMod.MOD_ID);

    /**
     * The scarecrow entry is built from a wood-type material with its own hardness and sound
     * settings, and defines no light function.
     */
    public static final RegistryObject<Block> SCARECROW_BLOCK = BLOCKS.register("scarecrow",
            () -> new ScarecrowBlock(AbstractBlock.Properties.func_200945_a(Material.field_151575_d)
                    .func_200943_b(1.5F)
                    .func_200947_a(SoundType.field_185848_a)
                    .func_226896_b_()));

    /**
     * The light function reads the same property the block exposes as LIT, giving 14 while lit and
     * 0 when off, so toggling the heater also changes its light.
     */
    public static final RegistryObject<Block> HEATER_BLOCK = BLOCKS.register("heater_block",
            () -> new HeaterBlock(AbstractBlock.Properties.func_200945_a(Material.field_151573_f)
                    .func_200948_a(3.5F, 6.0F)
                    .func_200947_a(SoundType.field_185852_e)
                    .func_235861_h_() // requires tool
                    .func_235838_a_(state -> state.func_177229_b(BlockStateProperties.field_208190_q) ? 14 : 0)));


    /**
     * Mirrors the heater's settings, but a lit cooling block emits light level 7 instead of 14.
     */
    public static final RegistryObject<Block> COOLING_BLOCK = BLOCKS.register("cooling_block",
            () -> new CoolingBlock(AbstractBlock.Properties.func_200945_a(Material.field_151573_f) // Metal/Tech Material
                    .func_200948_a(3.5F, 6.0F)
                    .func_200947_a(SoundType.field_185852_e)
                    .func_235861_h_()
                    .func_235838_a_(state -> state.func_177229_b(BlockStateProperties.field_208190_q) ? 7 : 0)
            ));

    /**
     * Hooks the register onto the mod bus, so the suppliers above run during the registry event.
     */
    public static void register(IEventBus bus) {
        BLOCKS.register(bus);
    }
}
