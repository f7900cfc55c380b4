/*
 * Narrows the return types of Glide's RequestOptions setters to GlideOptions, so a chain of calls
 * keeps this type. Each override only delegates to the inherited method and casts the result. The
 * cast holds because the base methods return this object or, with autoClone, a clone, and
 * Object.clone keeps the runtime class. GlideRequests relies on this type when it stores request
 * options.
 */
package nl.pellatix.edition.util;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * {@link RequestOptions} whose option methods return {@link GlideOptions} so calls can be chained.
 */
public final class GlideOptions extends RequestOptions {
  @CheckResult
  @Override
  @NonNull
  public GlideOptions sizeMultiplier(@FloatRange float sizeMultiplier) {
    return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideOptions useAnimationPool(boolean useAnimationPool) {
    return (GlideOptions) super.useAnimationPool(useAnimationPool);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return (GlideOptions) super.diskCacheStrategy(strategy);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideOptions priority(@NonNull Priority priority) {
    return (GlideOptions) super.priority(priority);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideOptions placeholder(@DrawableRes int resourceId) {
    return (GlideOptions) super.placeholder(resourceId);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideOptions skipMemoryCache(boolean skipMemoryCache) {
    return (GlideOptions) super.skipMemoryCache(skipMemoryCache);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideOptions override(int width, int height) {
    // Fixes the size in pixels the image is loaded at, used instead of the target's measured size.
    return (GlideOptions) super.override(width, height);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideOptions signature(@NonNull Key key) {
    // The key becomes part of the cache key, so a changed key makes Glide load again instead of
    // reusing a cached result.
    return (GlideOptions) super.signature(key);
  }

  @CheckResult
  @Override
  public GlideOptions clone() {
    // Returns an independent copy; a locked original yields an unlocked copy, and changes to the
    // copy leave this object untouched.
    return (GlideOptions) super.clone();
  }

  @Override
  @CheckResult
  @NonNull
  public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y value) {
    // Stores the value under the given Option; setting the same option twice keeps the last value.
    return (GlideOptions) super.set(option, value);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideOptions decode(@NonNull Class<?> decodeClass) {
    return (GlideOptions) super.decode(decodeClass);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideOptions format(@NonNull DecodeFormat format) {
    return (GlideOptions) super.format(format);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (GlideOptions) super.downsample(strategy);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideOptions optionalCenterCrop() {
    // The optional variants apply only to resource types that have a matching transformation, and
    // skip other types instead of failing.
    return (GlideOptions) super.optionalCenterCrop();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideOptions optionalFitCenter() {
    return (GlideOptions) super.optionalFitCenter();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideOptions optionalCenterInside() {
    return (GlideOptions) super.optionalCenterInside();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
    return (GlideOptions) super.transform(transformation);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideOptions dontTransform() {
    // Clears every transformation set so far, including ones from the optional calls.
    return (GlideOptions) super.dontTransform();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
    // Copies the options set on the argument onto this object; where both set a value, the
    // argument's value wins.
    return (GlideOptions) super.apply(options);
  }

  @Override
  @NonNull
  public GlideOptions lock() {
    // After locking, any further setter call throws IllegalStateException unless autoClone was
    // called.
    return (GlideOptions) super.lock();
  }

  @Override
  @NonNull
  public GlideOptions autoClone() {
    // Makes a locked object return a modified clone instead of throwing, leaving itself unchanged.
    return (GlideOptions) super.autoClone();
  }
}
