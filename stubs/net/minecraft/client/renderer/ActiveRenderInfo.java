// Stand-in for Minecraft 1.16.5's net.minecraft.client.renderer.ActiveRenderInfo (the camera).
package net.minecraft.client.renderer;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;

public class ActiveRenderInfo {
    private Vector3d position = new Vector3d(0, 0, 0);

    /** getProjectedView: the camera's world position. */
    public Vector3d func_216785_c() {
        return position;
    }

    // ---- host-side ----

    /** First-person camera at the view entity's eyes, as vanilla's update does each frame. */
    public void update(Entity viewer) {
        position = new Vector3d(viewer.func_226277_ct_(), viewer.func_226278_cu_() + viewer.func_70047_e(), viewer.func_226281_cx_());
    }
}
