// Stand-in for Forge 36's net.minecraftforge.fml.common.Mod (marks a mod's main class with its mod id).
package net.minecraftforge.fml.common;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    String value();
}
