// Stand-in for SpongePowered Mixin's org.spongepowered.asm.mixin.Mixin (names the class a mixin is applied to).
package org.spongepowered.asm.mixin;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mixin {
    Class<?>[] value() default {};
    boolean remap() default true;
}
