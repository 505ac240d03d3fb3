/*
 * Describes a shape through four corners, each a treatment plus a separate size, and four edge
 * treatments. Models are made by Builder: with defaults (zero sizes), as a copy of an existing
 * model via toBuilder, or from style or view attributes. builderFromAttributesInternal reads the
 * shapeAppearance and overlay style ids. builderFromStyleInternal layers these as themes, then
 * reads each corner's family and size, each per-corner value falling back to a shared one.
 * withCornerSize and transform build and return a new model rather than changing this one.
 */
package ui.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import app.resources.ResourceIds;

public class ShapeAppearanceModel {

    /**
     * Shared size built with a relative factor of 0.5F.
     */
    @NonNull
    public static final EdgeSize HALF_EDGE = new RelativeEdgeSize(0.5F);

    /**
     * Each corner's treatment is paired with a size field below; Builder may replace that size
     * when a treatment carries its own radius.
     */
    @NonNull
    CornerTreatment topLeftCorner;

    @NonNull
    CornerTreatment topRightCorner;

    @NonNull
    CornerTreatment bottomRightCorner;

    @NonNull
    CornerTreatment bottomLeftCorner;

    @NonNull
    EdgeSize topLeftCornerSize;

    @NonNull
    EdgeSize topRightCornerSize;

    @NonNull
    EdgeSize bottomRightCornerSize;

    @NonNull
    EdgeSize bottomLeftCornerSize;

    /**
     * isRoundRect needs every edge to be exactly of class EdgeTreatment.
     */
    @NonNull
    EdgeTreatment topLeftEdge;

    @NonNull
    EdgeTreatment topRightEdge;

    @NonNull
    EdgeTreatment bottomRightEdge;

    @NonNull
    EdgeTreatment bottomLeftEdge;

    /**
     * Uses the same defaults as Builder(): factory-made treatments and absolute corner sizes of 0.
     */
    public ShapeAppearanceModel() {
        this.topLeftCorner = ShapeTreatments.createCornerTreatment();
        this.topRightCorner =ShapeTreatments.createCornerTreatment();
        this.bottomRightCorner = ShapeTreatments.createCornerTreatment();
        this.bottomLeftCorner =ShapeTreatments.createCornerTreatment();
        this.topLeftCornerSize = new AbsoluteEdgeSize(0.0F);
        this.topRightCornerSize = new AbsoluteEdgeSize(0.0F);
        this.bottomRightCornerSize = new AbsoluteEdgeSize(0.0F);
        this.bottomLeftCornerSize = new AbsoluteEdgeSize(0.0F);
        this.topLeftEdge = ShapeTreatments.createEdgeTreatment();
        this.topRightEdge =ShapeTreatments.createEdgeTreatment();
        this.bottomRightEdge = ShapeTreatments.createEdgeTreatment();
        this.bottomLeftEdge =ShapeTreatments.createEdgeTreatment();
    }

    /**
     * Only references are taken, so the model shares its treatment and size objects with the
     * builder.
     */
    private ShapeAppearanceModel(@NonNull ShapeAppearanceModel.Builder builder) {
        this.topLeftCorner = builder.topLeftCorner;
        this.topRightCorner = builder.topRightCorner;
        this.bottomRightCorner = builder.bottomRightCorner;
        this.bottomLeftCorner = builder.bottomLeftCorner;
        this.topLeftCornerSize = builder.topLeftCornerSize;
        this.topRightCornerSize = builder.topRightCornerSize;
        this.bottomRightCornerSize = builder.bottomRightCornerSize;
        this.bottomLeftCornerSize = builder.bottomLeftCornerSize;
        this.topLeftEdge = builder.topLeftEdge;
        this.topRightEdge = builder.topRightEdge;
        this.bottomRightEdge = builder.bottomRightEdge;
        this.bottomLeftEdge = builder.bottomLeftEdge;
    }

    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    @NonNull
    public static Builder builderFromStyle(@NonNull Context context,
                                           @StyleRes int style,
                                           @StyleRes int defaultStyle) {
        // A default corner size of 0 means corners the style leaves unset get an absolute size of
        // 0.
        return builderFromStyleDefault(context, style, defaultStyle, 0);
    }

    @NonNull
    private static Builder builderFromStyleDefault(@NonNull Context context,
                                                   @StyleRes int builderStyle,
                                                   @StyleRes int builderDefaultStyle,
                                                   int defaultCornerSize) {
        return builderFromStyleInternal(context, builderStyle, builderDefaultStyle, new AbsoluteEdgeSize(defaultCornerSize));
    }

    private static Builder builderFromStyleInternal(@NonNull Context context,
                                                    @StyleRes int builderStyle,
                                                    @StyleRes int builderDefaultStyle,
                                                    @NonNull EdgeSize defaultCornerSize) {
        // The style is applied as a theme. When an overlay is given it wraps the base, so
        // attributes it sets win over the base style's.
        Context themedContext = new ContextThemeWrapper(context, builderStyle);
        if (builderDefaultStyle != 0) {
            themedContext = new ContextThemeWrapper(themedContext, builderDefaultStyle);
        }
        // The finally block recycles the TypedArray even when a read throws.
        TypedArray a = themedContext.obtainStyledAttributes(ResourceIds.ShapeAppearance);

        Builder builder;
        try {
            // Families cascade: a per-corner family falls back to cornerFamily, which falls back
            // to 0. For example, cornerFamily=1 with no cornerFamilyTopLeft gives top-left family
            // 1.
            int familyDefault = a.getInt(ResourceIds.ShapeAppearance_cornerFamily, 0);
            int familyTopLeft = a.getInt(ResourceIds.ShapeAppearance_cornerFamilyTopLeft, familyDefault);
            int familyTopRight = a.getInt(ResourceIds.ShapeAppearance_cornerFamilyTopRight, familyDefault);
            int familyBottomRight = a.getInt(ResourceIds.ShapeAppearance_cornerFamilyBottomRight, familyDefault);
            int familyBottomLeft = a.getInt(ResourceIds.ShapeAppearance_cornerFamilyBottomLeft, familyDefault);
            // Sizes cascade the same way: per-corner size, then cornerSize, then the caller's
            // defaultCornerSize.
            EdgeSize cornerSize = readEdgeSize(a, ResourceIds.ShapeAppearance_cornerSize, defaultCornerSize);
            EdgeSize cornerSizeTopLeft = readEdgeSize(a, ResourceIds.ShapeAppearance_cornerSizeTopLeft, cornerSize);
            EdgeSize cornerSizeTopRight = readEdgeSize(a, ResourceIds.ShapeAppearance_cornerSizeTopRight, cornerSize);
            EdgeSize cornerSizeBottomRight = readEdgeSize(a, ResourceIds.ShapeAppearance_cornerSizeBottomRight, cornerSize);
            EdgeSize cornerSizeBottomLeft = readEdgeSize(a, ResourceIds.ShapeAppearance_cornerSizeBottomLeft, cornerSize);
            // Each call sets the treatment before the size, so the style's size replaces any
            // radius the new treatment carries.
            builder = new Builder().setTopLeftCorner(familyTopLeft, cornerSizeTopLeft).setTopRightCorner(familyTopRight, cornerSizeTopRight)
                    .setBottomRightCorner(familyBottomRight, cornerSizeBottomRight)
                    .setBottomLeftCorner(familyBottomLeft, cornerSizeBottomLeft);
        } finally {
            a.recycle();
        }

        return builder;
    }

    @NonNull
    public static Builder builderFromAttributes(@NonNull Context context,
                                                @Nullable AttributeSet attrs,
                                                @AttrRes int defStyleAttr,
                                                @StyleRes int defStyleRes) {
        return builderFromAttributesDefault(context, attrs, defStyleAttr, defStyleRes, 0);
    }

    @NonNull
    public static Builder builderFromAttributesDefault(@NonNull Context context,
                                                       @Nullable AttributeSet attrs,
                                                       @AttrRes int defStyleAttr,
                                                       @StyleRes int defStyleRes,
                                                       int defaultCornerSize) {
        return builderFromAttributesInternal(context, attrs, defStyleAttr, defStyleRes, new AbsoluteEdgeSize(defaultCornerSize));
    }

    @NonNull
    public static Builder builderFromAttributesInternal(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes, @NonNull EdgeSize defaultCornerSize) {
        // Only the two style resource ids are read here; an attribute that isn't set gives 0.
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.ShapeStyle, defStyleAttr, defStyleRes);
        int shapeAppearanceResId = a.getResourceId(ResourceIds.ShapeStyle_shapeAppearance, 0);
        int shapeAppearanceOverlayResId = a.getResourceId(ResourceIds.ShapeStyle_shapeAppearanceOverlay, 0);
        // Recycling happens early because only the ids are needed from this array.
        a.recycle();
        // shapeAppearance becomes the base theme, and the overlay is layered on top only when it
        // is non-zero.
        return builderFromStyleInternal(context, shapeAppearanceResId, shapeAppearanceOverlayResId, defaultCornerSize);
    }

    @NonNull
    private static EdgeSize readEdgeSize(TypedArray a, int index, @NonNull EdgeSize defaultSize) {
        // peekValue gives null when the attribute is absent, and the caller's default is used.
        TypedValue value = a.peekValue(index);
        if (value == null) {
            return defaultSize;
        } else if (value.type == 5) {
            return new AbsoluteEdgeSize((float)TypedValue.complexToDimensionPixelSize(value.data, a.getResources().getDisplayMetrics()));
        } else {
            return value.type == 6 ? new RelativeEdgeSize(value.getFraction(1.0F, 1.0F)) : defaultSize;
        }
    }

    @NonNull
    public EdgeTreatment getBottomRightEdge() {
        return bottomRightEdge;
    }

    @NonNull
    public CornerTreatment getBottomLeftCorner() {
        return bottomLeftCorner;
    }

    @NonNull
    public EdgeSize getBottomLeftCornerSize() {
        return bottomLeftCornerSize;
    }

    @NonNull
    public CornerTreatment getBottomRightCorner() {
        return bottomRightCorner;
    }

    @NonNull
    public EdgeSize getBottomRightCornerSize() {
        return bottomRightCornerSize;
    }

    @NonNull
    public EdgeTreatment getBottomLeftEdge() {
        return bottomLeftEdge;
    }

    @NonNull
    public EdgeTreatment getTopRightEdge() {
        return topRightEdge;
    }

    @NonNull
    public EdgeTreatment getTopLeftEdge() {
        return topLeftEdge;
    }

    @NonNull
    public CornerTreatment getTopLeftCorner() {
        return topLeftCorner;
    }

    @NonNull
    public EdgeSize getTopLeftCornerSize() {
        return topLeftCornerSize;
    }

    @NonNull
    public CornerTreatment getTopRightCorner() {
        return topRightCorner;
    }

    @NonNull
    public EdgeSize getTopRightCornerSize() {
        return topRightCornerSize;
    }

    public boolean isRoundRect(@NonNull RectF bounds) {
        // Exact class equality is used, so any subclass of EdgeTreatment makes this false.
        boolean allEdges = this.bottomLeftEdge.getClass().equals(EdgeTreatment.class) && this.topRightEdge.getClass().equals(EdgeTreatment.class) && this.topLeftEdge.getClass().equals(EdgeTreatment.class) && this.bottomRightEdge.getClass().equals(EdgeTreatment.class);
        // Every size is resolved against the same bounds and compared with exact float equality.
        // Different kinds of EdgeSize can therefore match for one bounds and not for another.
        float cornerSize = this.topLeftCornerSize.getEdgeSize(bounds);
        boolean allCornerSizes = this.topRightCornerSize.getEdgeSize(bounds) == cornerSize && this.bottomLeftCornerSize.getEdgeSize(bounds) == cornerSize && this.bottomRightCornerSize.getEdgeSize(bounds) == cornerSize;
        // instanceof is used here, so subclasses of RoundedCornerTreatment still count, unlike the
        // edge check.
        boolean allCorners = this.topRightCorner instanceof RoundedCornerTreatment && this.topLeftCorner instanceof RoundedCornerTreatment && this.bottomRightCorner instanceof RoundedCornerTreatment && this.bottomLeftCorner instanceof RoundedCornerTreatment;
        return allEdges && allCornerSizes && allCorners;
    }

    @NonNull
    public ShapeAppearanceModel.Builder toBuilder() {
        return new ShapeAppearanceModel.Builder(this);
    }

    @NonNull
    public ShapeAppearanceModel withCornerSize(float cornerSize) {
        // Only the four sizes change; treatments and edges are carried over from this model.
        return toBuilder().setAllCornerSizes(cornerSize).build();
    }

    @NonNull
    public ShapeAppearanceModel withCornerSize(@NonNull EdgeSize cornerSize) {
        return toBuilder().setAllCornerSizes(cornerSize).build();
    }

    @NonNull
    public ShapeAppearanceModel transform(@NonNull ShapeAppearanceModel.SizeTransformer transformer) {
        // The transformer is called once per corner in the order top-left, top-right, bottom-left,
        // bottom-right, and must return a non-null size.
        return toBuilder().setTopLeftCornerSize(transformer.transform(this.getTopLeftCornerSize()))
                .setTopRightCornerSize(transformer.transform(this.getTopRightCornerSize()))
                .setBottomLeftCornerSize(transformer.transform(this.getBottomLeftCornerSize()))
                .setBottomRightCornerSize(transformer.transform(this.getBottomRightCornerSize())).build();
    }

    public interface SizeTransformer {
        @NonNull
        EdgeSize transform(@NonNull EdgeSize edgeSize);
    }

    /**
     * A mutable counterpart of the model whose setters return this for chaining. Each build call
     * snapshots the current fields into a new model.
     */
    public static final class Builder {
        @NonNull
        private CornerTreatment topLeftCorner;
        @NonNull
        private CornerTreatment topRightCorner;
        @NonNull
        private CornerTreatment bottomRightCorner;
        @NonNull
        private CornerTreatment bottomLeftCorner;
        @NonNull
        private EdgeSize topLeftCornerSize;
        @NonNull
        private EdgeSize topRightCornerSize;
        @NonNull
        private EdgeSize bottomRightCornerSize;
        @NonNull
        private EdgeSize bottomLeftCornerSize;
        @NonNull
        private EdgeTreatment topLeftEdge;
        @NonNull
        private EdgeTreatment topRightEdge;
        @NonNull
        private EdgeTreatment bottomRightEdge;
        @NonNull
        private EdgeTreatment bottomLeftEdge;

        /**
         * These defaults match the model's no-argument constructor.
         */
        public Builder() {
            this.topLeftCorner = ShapeTreatments.createCornerTreatment();
            this.topRightCorner = ShapeTreatments.createCornerTreatment();
            this.bottomRightCorner = ShapeTreatments.createCornerTreatment();
            this.bottomLeftCorner = ShapeTreatments.createCornerTreatment();
            this.topLeftCornerSize = new AbsoluteEdgeSize(0.0F);
            this.topRightCornerSize = new AbsoluteEdgeSize(0.0F);
            this.bottomRightCornerSize = new AbsoluteEdgeSize(0.0F);
            this.bottomLeftCornerSize = new AbsoluteEdgeSize(0.0F);
            this.topLeftEdge = ShapeTreatments.createEdgeTreatment();
            this.topRightEdge = ShapeTreatments.createEdgeTreatment();
            this.bottomRightEdge = ShapeTreatments.createEdgeTreatment();
            this.bottomLeftEdge = ShapeTreatments.createEdgeTreatment();
        }

        /**
         * Field references are copied, so the builder starts out sharing the model's treatment and
         * size objects.
         */
        public Builder(@NonNull ShapeAppearanceModel shapeAppearanceModel) {
            this.topLeftCorner = shapeAppearanceModel.topLeftCorner;
            this.topRightCorner = shapeAppearanceModel.topRightCorner;
            this.bottomRightCorner = shapeAppearanceModel.bottomRightCorner;
            this.bottomLeftCorner = shapeAppearanceModel.bottomLeftCorner;
            this.topLeftCornerSize = shapeAppearanceModel.topLeftCornerSize;
            this.topRightCornerSize = shapeAppearanceModel.topRightCornerSize;
            this.bottomRightCornerSize = shapeAppearanceModel.bottomRightCornerSize;
            this.bottomLeftCornerSize = shapeAppearanceModel.bottomLeftCornerSize;
            this.topLeftEdge = shapeAppearanceModel.topLeftEdge;
            this.topRightEdge = shapeAppearanceModel.topRightEdge;
            this.bottomRightEdge = shapeAppearanceModel.bottomRightEdge;
            this.bottomLeftEdge = shapeAppearanceModel.bottomLeftEdge;
        }

        // Returns -1 when the treatment carries no size of its own.
        private static float cornerSizeOf(@NonNull CornerTreatment cornerTreatment) {
            // Only rounded and cut treatments expose a radius here.
            if (cornerTreatment instanceof RoundedCornerTreatment) {
                return ((RoundedCornerTreatment)cornerTreatment).radius;
            } else {
                return cornerTreatment instanceof CutCornerTreatment ? ((CutCornerTreatment)cornerTreatment).radius : -1.0F;
            }
        }

        @NonNull
        public Builder setTopLeftCorner(@NonNull CornerTreatment cornerTreatment) {
            // The treatment is stored first. The size is replaced only when cornerSizeOf doesn't
            // return -1, so a rounded treatment with radius 12 sets an absolute size of 12, while
            // other treatments keep the current size.
            this.topLeftCorner = cornerTreatment;
            float size = cornerSizeOf(cornerTreatment);
            if (size != -1.0F) {
                setTopLeftCornerSize(size);
            }

            return this;
        }

        @NonNull
        public Builder setTopLeftCornerSize(float cornerSize) {
            // A plain float is always wrapped as an absolute size.
            this.topLeftCornerSize = new AbsoluteEdgeSize(cornerSize);
            return this;
        }

        @NonNull
        public Builder setTopLeftCornerSize(@NonNull EdgeSize cornerSize) {
            this.topLeftCornerSize = cornerSize;
            return this;
        }

        @NonNull
        public Builder setTopRightCorner(int cornerFamily, @NonNull EdgeSize cornerSize) {
            // The treatment is set before the size, so the given cornerSize overrides any radius
            // from the family's treatment.
            return setTopRightCorner(ShapeTreatments.createCornerTreatment(cornerFamily)).setTopRightCornerSize(cornerSize);
        }

        @NonNull
        public Builder setTopRightCorner(@NonNull CornerTreatment cornerTreatment) {
            this.topRightCorner = cornerTreatment;
            float size = cornerSizeOf(cornerTreatment);
            if (size != -1.0F) {
                setTopRightCornerSize(size);
            }

            return this;
        }

        @NonNull
        public Builder setTopRightCornerSize(float cornerSize) {
            this.topRightCornerSize = new AbsoluteEdgeSize(cornerSize);
            return this;
        }

        @NonNull
        public Builder setTopRightCornerSize(@NonNull EdgeSize cornerSize) {
            this.topRightCornerSize = cornerSize;
            return this;
        }

        @NonNull
        public ShapeAppearanceModel build() {
            // Reassigning builder fields after this call doesn't affect the model returned here.
            return new ShapeAppearanceModel(this);
        }

        @NonNull
        public Builder setAllCornerSizes(float cornerSize) {
            // This float variant creates a separate AbsoluteEdgeSize for each corner.
            return this.setTopLeftCornerSize(cornerSize).setTopRightCornerSize(cornerSize).setBottomRightCornerSize(cornerSize).setBottomLeftCornerSize(cornerSize);
        }

        @NonNull
        public Builder setAllCornerSizes(@NonNull EdgeSize cornerSize) {
            // The EdgeSize variant shares one instance across all four corners.
            return this.setTopLeftCornerSize(cornerSize).setTopRightCornerSize(cornerSize).setBottomRightCornerSize(cornerSize).setBottomLeftCornerSize(cornerSize);
        }

        @NonNull
        public Builder setBottomRightCorner(int cornerFamily, @NonNull EdgeSize cornerSize) {
            // The treatment is set before the size, so the explicit size wins.
            return this.setBottomRightCorner(ShapeTreatments.createCornerTreatment(cornerFamily)).setBottomRightCornerSize(cornerSize);
        }

        @NonNull
        public Builder setBottomRightCorner(@NonNull CornerTreatment cornerTreatment) {
            this.bottomRightCorner = cornerTreatment;
            float size = cornerSizeOf(cornerTreatment);
            if (size != -1.0F) {
                this.setBottomRightCornerSize(size);
            }

            return this;
        }

        @NonNull
        public Builder setBottomRightCornerSize(float cornerSize) {
            this.bottomRightCornerSize = new AbsoluteEdgeSize(cornerSize);
            return this;
        }

        @NonNull
        public Builder setBottomRightCornerSize(@NonNull EdgeSize cornerSize) {
            this.bottomRightCornerSize = cornerSize;
            return this;
        }

        @NonNull
        public Builder setBottomLeftCorner(int cornerFamily, @NonNull EdgeSize cornerSize) {
            // The treatment is set before the size, so the explicit size wins.
            return this.setBottomLeftCorner(ShapeTreatments.createCornerTreatment(cornerFamily)).setBottomLeftCornerSize(cornerSize);
        }

        @NonNull
        public Builder setBottomLeftCorner(@NonNull CornerTreatment cornerTreatment) {
            this.bottomLeftCorner = cornerTreatment;
            float size = cornerSizeOf(cornerTreatment);
            if (size != -1.0F) {
                this.setBottomLeftCornerSize(size);
            }

            return this;
        }

        @NonNull
        public Builder setBottomLeftCornerSize(float cornerSize) {
            this.bottomLeftCornerSize = new AbsoluteEdgeSize(cornerSize);
            return this;
        }

        @NonNull
        public Builder setBottomLeftCornerSize(@NonNull EdgeSize cornerSize) {
            this.bottomLeftCornerSize = cornerSize;
            return this;
        }

        @NonNull
        public Builder setTopLeftEdge(@NonNull EdgeTreatment topLeftEdge) {
            // Replaces only the top-left edge; the other three keep whatever the constructor gave
            // them.
            this.topLeftEdge = topLeftEdge;
            return this;
        }

        @NonNull
        public Builder setTopLeftCorner(int topLeftCornerFamily, @NonNull EdgeSize topLeftCornerSize) {
            // The treatment is built from the family and set before the size, so the given size
            // replaces any radius it carries.
            return this.setTopLeftCorner(ShapeTreatments.createCornerTreatment(topLeftCornerFamily)).setTopLeftCornerSize(topLeftCornerSize);
        }
    }
}
