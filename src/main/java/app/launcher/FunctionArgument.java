package app.launcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names an argument of an {@link ExpressionFunction}; nonZero marks that it must not be zero.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface FunctionArgument {
    /**
     * RUNTIME retention is what lets evaluateFunction read this with getAnnotation.
     */
    String name();

    boolean nonZero() default false;
}
