// Stand-in for Minecraft 1.16.5's net.minecraft.client.renderer.BufferBuilder: keeps the vertices of one batch.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.vertex.VertexFormat;

/**
 * Collects one batch's positions and texture coordinates in a list rather than vanilla's byte
 * buffer, and finishAndRecord logs the batch as a line of text instead of handing it on to be
 * drawn.
 */
public class BufferBuilder implements IVertexBuilder {
    private final List<double[]> vertices = new ArrayList<>();
    private double[] current;
    private boolean building;
    private int mode;
    private VertexFormat format;

    /** begin: a batch in GL draw mode (7 = quads) with the given vertex format. */
    public void func_181668_a(int glMode, VertexFormat format) {
        if (building) throw new IllegalStateException("Already building!");
        building = true;
        mode = glMode;
        this.format = format;
        vertices.clear();
    }

    @Override
    public IVertexBuilder func_225582_a_(double x, double y, double z) {
        current = new double[]{x, y, z, 0, 0};
        return this;
    }

    @Override
    public IVertexBuilder func_225583_a_(float u, float v) {
        current[3] = u;
        current[4] = v;
        return this;
    }

    @Override
    public void func_181675_d() {
        if (!building) throw new IllegalStateException("Not building!");
        vertices.add(current);
    }

    /** Ends the batch and records what it drew: mode, format, vertex count, texture, bounds and render state. */
    void finishAndRecord() {
        if (!building) throw new IllegalStateException("Not building!");
        building = false;
        if (vertices.isEmpty()) return;
        double[] min = vertices.get(0).clone(), max = vertices.get(0).clone();
        for (double[] v : vertices) {
            for (int i = 0; i < 3; i++) {
                min[i] = Math.min(min[i], v[i]);
                max[i] = Math.max(max[i], v[i]);
            }
        }
        String shape = mode == 7 ? (vertices.size() / 4) + " quads" : "mode " + mode;
        Minecraft.record(String.format("draw %d vertices (%s) %s texture %s from %.1f,%.1f,%.1f to %.1f,%.1f,%.1f %s",
                vertices.size(), shape, format, Minecraft.func_71410_x().func_110434_K().getBoundTexture(),
                min[0], min[1], min[2], max[0], max[1], max[2], RenderSystem.describeState()));
    }
}
