// Stand-in for SpongePowered Mixin's org.spongepowered.asm.mixin.injection.Inject (calls the handler inside a target method).
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Inject {
    String[] method();
    At[] at();
    boolean cancellable() default false;
    boolean remap() default true;
}
