package app.base2;

import android.content.res.Resources;
import android.graphics.Bitmap;

import c6.j_2;

import com.bumptech.glide.Priority;

import s6.g_2;

/**
 * Overrides only narrow the return type, so chained calls stay GlideRequestOptions. Each cast
 * assumes the base method returns this object or one of the same runtime class; otherwise it
 * throws ClassCastException.
 */
public final class GlideRequestOptions extends g_2 {
    @Override
    public GlideRequestOptions R() {
        return (GlideRequestOptions) super.R();
    }

    @Override
    public GlideRequestOptions S() {
        return (GlideRequestOptions) super.S();
    }

    @Override
    public GlideRequestOptions T() {
        return (GlideRequestOptions) super.T();
    }

    @Override
    public GlideRequestOptions W(int i, int i2) {
        return (GlideRequestOptions) super.W(i, i2);
    }

    @Override
    public GlideRequestOptions X(Priority priority) {
        return (GlideRequestOptions) super.X(priority);
    }

    @Override
    public <Y> GlideRequestOptions d0(a6.g_2<Y> option, Y y) {
        return (GlideRequestOptions) super.d0(option, y);
    }

    @Override
    public GlideRequestOptions e0(a6.f_2 key) {
        return (GlideRequestOptions) super.e0(key);
    }

    @Override
    public GlideRequestOptions f0(float f) {
        return (GlideRequestOptions) super.f0(f);
    }

    @Override
    public GlideRequestOptions g0(boolean z) {
        return (GlideRequestOptions) super.g0(z);
    }

    @Override
    public GlideRequestOptions h0(Resources.Theme theme) {
        return (GlideRequestOptions) super.h0(theme);
    }

    @Override
    public GlideRequestOptions i0(int i) {
        return (GlideRequestOptions) super.i0(i);
    }

    @Override
    public GlideRequestOptions j0(a6.l_2<Bitmap> transformation) {
        return (GlideRequestOptions) super.j0(transformation);
    }

    @Override
    public GlideRequestOptions n0(boolean z) {
        return (GlideRequestOptions) super.n0(z);
    }

    @Override
    public GlideRequestOptions a(s6.a_2<?> options) {
        // ImageRequestBuilder.v uses this to turn other options into this type.
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public GlideRequestOptions clone() {
        // The cast holds only if the base copy keeps the runtime class, so copies chain like the
        // original.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions g(Class<?> cls) {
        return (GlideRequestOptions) super.g(cls);
    }

    @Override
    public GlideRequestOptions h(j_2 strategy) {
        return (GlideRequestOptions) super.h(strategy);
    }

    @Override
    public GlideRequestOptions i(j6.l_2 strategy) {
        return (GlideRequestOptions) super.i(strategy);
    }

    @Override
    public GlideRequestOptions l(a6.b_2 format) {
        return (GlideRequestOptions) super.l(format);
    }

    @Override
    public GlideRequestOptions Q() {
        return (GlideRequestOptions) super.Q();
    }
}
