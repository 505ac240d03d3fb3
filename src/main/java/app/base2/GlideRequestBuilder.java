package app.base2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import c6.j_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Builder whose chained calls keep the GlideRequestBuilder type. TranscodeType is the class given
 * to ImageRequestBuilder.as(), e.g. Bitmap for j() and Drawable for k().
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
    /**
     * Package-private; ImageRequestBuilder.as() creates these builders.
     */
    GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> jClass, Context context) {
        super(glide, requestManager, jClass, context);
    }

    /**
     * Every cast here assumes the base method returns this builder or one of the same runtime
     * class; otherwise it throws ClassCastException.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> o0(s6.f_2<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.o0(requestListener);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(s6.a_2<?> options) {
        return (GlideRequestBuilder<TranscodeType>) super.a(options);
    }

    public GlideRequestBuilder<TranscodeType> copyBuilder() {
        // Not an override: exposes the base e() under its own name with the narrowed type.
        return (GlideRequestBuilder<TranscodeType>) super.e();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // The cast holds only if the base copy keeps the runtime class.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> g(Class<?> cls) {
        return (GlideRequestBuilder<TranscodeType>) super.g(cls);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> h(j_2 strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.h(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> i(j6.l_2 strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.i(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> j() {
        return (GlideRequestBuilder<TranscodeType>) super.j();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> D0(s6.f_2<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.D0(requestListener);
    }

    /**
     * The load overloads keep the builder's TranscodeType; only the model changes.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> load(Integer resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> F0(Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.F0(model);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(String s) {
        return (GlideRequestBuilder<TranscodeType>) super.load(s);
    }


    @Override
    public GlideRequestBuilder<TranscodeType> R() {
        return (GlideRequestBuilder<TranscodeType>) super.R();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> S() {
        return (GlideRequestBuilder<TranscodeType>) super.S();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> T() {
        return (GlideRequestBuilder<TranscodeType>) super.T();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> W(int i, int i2) {
        return (GlideRequestBuilder<TranscodeType>) super.W(i, i2);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> X(Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.X(priority);
    }

    @Override
    public <Y> GlideRequestBuilder<TranscodeType> d0(a6.g_2<Y> option, Y y) {
        return (GlideRequestBuilder<TranscodeType>) super.d0(option, y);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> e0(a6.f_2 key) {
        return (GlideRequestBuilder<TranscodeType>) super.e0(key);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> f0(float f) {
        return (GlideRequestBuilder<TranscodeType>) super.f0(f);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> g0(boolean z) {
        return (GlideRequestBuilder<TranscodeType>) super.g0(z);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> h0(Resources.Theme theme) {
        return (GlideRequestBuilder<TranscodeType>) super.h0(theme);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> j0(a6.l_2<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.j0(transformation);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> n0(boolean z) {
        return (GlideRequestBuilder<TranscodeType>) super.n0(z);
    }
}
