/*
 * Narrows RequestBuilder's chained methods to GlideRequest, so a load chain keeps this type
 * through option, listener and load calls. The package-private constructor keeps creation inside
 * this package, where GlideRequests.as builds each one. Every override delegates to the inherited
 * method and casts the result. The cast holds because the base methods return this builder or one
 * of its clones, and clone keeps the runtime class.
 */
package nl.pellatix.edition.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * A {@link RequestBuilder} whose option methods return {@link GlideRequest} so calls can be chained.
 *
 * @param <TranscodeType> See {@link RequestBuilder}.
 * @see GlideRequests
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
  /**
   * Binds the builder to the Glide instance and to the request manager that tracks its requests.
   * It also binds the class the result is transcoded to, for example Bitmap for asBitmap.
   */
  GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    // Loads at this fraction of the target size; 0.5 with a 400 by 300 target loads a 200 by 150
    // image.
    return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> useAnimationPool(boolean useAnimationPool) {
    return (GlideRequest<TranscodeType>) super.useAnimationPool(useAnimationPool);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
    return (GlideRequest<TranscodeType>) super.priority(priority);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
    // Shown in the target while the load is in progress.
    return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
    // True keeps the result out of the in-memory cache; the disk cache is governed separately
    // through diskCacheStrategy.
    return (GlideRequest<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> override(int width, int height) {
    return (GlideRequest<TranscodeType>) super.override(width, height);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> signature(@NonNull Key key) {
    return (GlideRequest<TranscodeType>) super.signature(key);
  }

  @Override
  @CheckResult
  @NonNull
  public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value) {
    return (GlideRequest<TranscodeType>) super.set(option, value);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> decode(@NonNull Class<?> decodeClass) {
    // Sets the class the data is decoded into before it is transcoded to TranscodeType.
    return (GlideRequest<TranscodeType>) super.decode(decodeClass);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
    return (GlideRequest<TranscodeType>) super.format(format);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
    return (GlideRequest<TranscodeType>) super.downsample(strategy);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> optionalCenterCrop() {
    return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> optionalFitCenter() {
    return (GlideRequest<TranscodeType>) super.optionalFitCenter();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> fitCenter() {
    // Unlike optionalFitCenter, this makes the transformation required, so a resource type it
    // cannot apply to is an error rather than being skipped.
    return (GlideRequest<TranscodeType>) super.fitCenter();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> optionalCenterInside() {
    return (GlideRequest<TranscodeType>) super.optionalCenterInside();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> circleCrop() {
    // Crops the image to a circle; the area outside the circle is transparent.
    return (GlideRequest<TranscodeType>) super.circleCrop();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
    return (GlideRequest<TranscodeType>) super.transform(transformation);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> dontTransform() {
    return (GlideRequest<TranscodeType>) super.dontTransform();
  }

  @Override
  @NonNull
  public GlideRequest<TranscodeType> lock() {
    // Locks the options; later option calls throw unless autoClone is on.
    return (GlideRequest<TranscodeType>) super.lock();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> apply(
      @NonNull BaseRequestOptions<?> requestOptions) {
    return (GlideRequest<TranscodeType>) super.apply(requestOptions);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> transition(
      @NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
    // Sets the animation used when the result is shown in its target.
    return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> listener(
      @Nullable RequestListener<TranscodeType> requestListener) {
    // Replaces any listeners set before; null clears them.
    return (GlideRequest<TranscodeType>) super.listener(requestListener);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> addListener(
      @Nullable RequestListener<TranscodeType> requestListener) {
    // Appends to the listeners already set, so several can observe one request, unlike listener,
    // which replaces them.
    return (GlideRequest<TranscodeType>) super.addListener(requestListener);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> load(@Nullable Object model) {
    // Load calls only record the model; nothing is fetched until the request is started on a
    // target, for example through into.
    return (GlideRequest<TranscodeType>) super.load(model);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> load(@Nullable String string) {
    // A null model makes the request fail when it runs, showing the fallback or error drawable if
    // one is set.
    return (GlideRequest<TranscodeType>) super.load(string);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
    return (GlideRequest<TranscodeType>) super.load(uri);
  }

  @CheckResult
  @Override
  public GlideRequest<TranscodeType> clone() {
    // Copies the builder so one base request can be varied without changing the original.
    return (GlideRequest<TranscodeType>) super.clone();
  }
}
