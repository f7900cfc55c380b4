/*
 * Provides an ArgbColor instance for the Menu adapter's qualified lookup. Because ArgbColor
 * declares no members, equals accepts any ArgbColor and hashCode returns 0, so this instance
 * matches ArgbColor instances obtained through reflection.
 */
package nl.pellatix.data.datamodel;

import java.lang.annotation.Annotation;

public final class PageRenderingDefinition_MenuJsonAdapter_annotationImpl_nl_pellatix_data_datamodel_ArgbColor_0
        implements ArgbColor {
    @Override
    public Class<? extends Annotation> annotationType() {
        return ArgbColor.class;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ArgbColor)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "@nl.pellatix.data.datamodel.ArgbColor()";
    }
}
