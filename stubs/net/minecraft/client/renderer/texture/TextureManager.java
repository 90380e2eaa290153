// Stand-in for Minecraft 1.16.5's net.minecraft.client.renderer.texture.TextureManager: textures are looked up on the classpath.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, Boolean> present = new HashMap<>();
    private ResourceLocation bound;

    /** bindTexture: loads it from assets/<ns>/<path> on first use (the minecraft namespace counts as present); a missing one is recorded. */
    public void func_110577_a(ResourceLocation texture) {
        bound = texture;
        if (!present.computeIfAbsent(texture, TextureManager::exists)) {
            Minecraft.record("missing texture " + texture);
        }
    }

    private static boolean exists(ResourceLocation texture) {
        // Minecraft textures always pass here; the real manager loads every texture from resource
        // packs.
        if ("minecraft".equals(texture.getNamespace())) return true;
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = TextureManager.class.getClassLoader();
        return loader.getResource("assets/" + texture.getNamespace() + "/" + texture.getPath()) != null;
    }

    // ---- host-side ----

    public ResourceLocation getBoundTexture() {
        return bound;
    }
}
