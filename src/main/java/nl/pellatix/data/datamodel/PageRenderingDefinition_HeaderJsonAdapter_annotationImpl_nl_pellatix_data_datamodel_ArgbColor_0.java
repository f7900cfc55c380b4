/*
 * Supplies a runtime instance of the member-less ArgbColor qualifier for Moshi's adapter lookups.
 * Any ArgbColor counts as equal and the hash is 0, as the Annotation contract requires for
 * annotations without members.
 */
package nl.pellatix.data.datamodel;

import java.lang.annotation.Annotation;

public final class PageRenderingDefinition_HeaderJsonAdapter_annotationImpl_nl_pellatix_data_datamodel_ArgbColor_0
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
