/*
 * Exposes twelve views of the item_inquiry_chat layout as final fields. They include a date header
 * with separator, a profile image, a chat bubble area with text, a progress bar and a media
 * container, a category guide text, and a message date. The public inflate and bind methods fill
 * in DataBindingUtil.getDefaultComponent() and forward to deprecated overloads, which pass
 * R.layout.item_inquiry_chat to ViewDataBinding. ViewDataBinding constructs
 * ItemInquiryChatBindingImpl, and its constructor stores the views here. The binding only holds
 * references; showing or hiding parts such as the top date or media area is left to callers.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import music.nd.R;

public abstract class ItemInquiryChatBinding extends ViewDataBinding {
  /**
   * Final and non-null from construction onward.
   */
  @NonNull
  public final AppCompatImageView imgProfile;

  @NonNull
  public final ConstraintLayout layoutChat;

  /**
   * The root of the row. The subclass takes it from lookup slot 0, not by id.
   */
  @NonNull
  public final LinearLayoutCompat layoutContainer;

  /**
   * A LinearLayoutCompat, so callers can add media views to it as children.
   */
  @NonNull
  public final LinearLayoutCompat layoutMedia;

  @NonNull
  public final ConstraintLayout layoutTalk;

  /**
   * Holds textTopDate and the separator. Callers that hide it remove the whole date header at
   * once.
   */
  @NonNull
  public final ConstraintLayout layoutTopDate;

  /**
   * Any visibility changes, such as during a send or load, are made by calling code.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as a plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView textCategoryGuide;

  @NonNull
  public final TextView textChat;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textTopDate;

  /**
   * The parameter order is alphabetical by field name. The subclass matches its casts to this
   * order, not to its slot numbers.
   */
  protected ItemInquiryChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgProfile, ConstraintLayout layoutChat,
      LinearLayoutCompat layoutContainer, LinearLayoutCompat layoutMedia,
      ConstraintLayout layoutTalk, ConstraintLayout layoutTopDate, ProgressBar progressBar,
      View separator, TextView textCategoryGuide, TextView textChat, TextView textDate,
      TextView textTopDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgProfile = imgProfile;
    this.layoutChat = layoutChat;
    this.layoutContainer = layoutContainer;
    this.layoutMedia = layoutMedia;
    this.layoutTalk = layoutTalk;
    this.layoutTopDate = layoutTopDate;
    this.progressBar = progressBar;
    this.separator = separator;
    this.textCategoryGuide = textCategoryGuide;
    this.textChat = textChat;
    this.textDate = textDate;
    this.textTopDate = textTopDate;
  }

  /**
   * With attachToRoot false, the caller adds getRoot() to a parent itself.
   */
  @NonNull
  public static ItemInquiryChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInquiryChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches ViewDataBinding with R.layout.item_inquiry_chat, and the result
    // type depends on that id.
    return ViewDataBinding.<ItemInquiryChatBinding>inflateInternal(inflater, R.layout.item_inquiry_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInquiryChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInquiryChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated chat row has no parent here, so parent layout parameters apply only after it is
    // added to one.
    return ViewDataBinding.<ItemInquiryChatBinding>inflateInternal(inflater, R.layout.item_inquiry_chat, null, false, component);
  }

  @NonNull
  public static ItemInquiryChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInquiryChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing item_inquiry_chat view instead of inflating a new one.
    return (ItemInquiryChatBinding)bind(component, view, R.layout.item_inquiry_chat);
  }
}
