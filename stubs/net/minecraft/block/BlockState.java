// Stand-in for Minecraft 1.16.5's net.minecraft.block.BlockState (plain working subset for the ElveTia mod).
package net.minecraft.block;

import java.util.Map;
import net.minecraft.state.Property;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockState extends AbstractBlock.AbstractBlockState {
    public BlockState(Block block, Map<Property<?>, Comparable<?>> values, Map<Map<Property<?>, Comparable<?>>, BlockState> table) {
        super(block, values, table);
    }

    /** Reads "ns:block[prop=value,...]" (the form toString writes); null for an unknown block or property value. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static BlockState parse(String text) {
        java.util.Objects.requireNonNull(Blocks.field_150350_a); // the vanilla blocks are registered before any lookup
        int br = text.indexOf('[');
        String id = br < 0 ? text : text.substring(0, br);
        Block block = ForgeRegistries.BLOCKS.getValue(id.contains(":") ? new ResourceLocation(id) : new ResourceLocation("minecraft", id));
        if (block == null) return null;
        BlockState state = block.func_176223_P();
        if (br < 0) return state;
        for (String pair : text.substring(br + 1, text.lastIndexOf(']')).split(",")) {
            String[] kv = pair.split("=", 2);
            Property prop = kv.length == 2 ? block.func_176194_O().getProperty(kv[0].trim()) : null;
            if (prop == null) return null;
            java.util.Optional value = prop.parseValue(kv[1].trim());
            if (value.isEmpty()) return null;
            state = state.func_206870_a(prop, (Comparable) value.get());
        }
        return state;
    }
}
