/*
 * Binds the settings tutorial layout's views to one object of final fields, so callers get each
 * view without their own lookups. The two inflate overloads inflate the layout and pass its root
 * to bind. bind looks up every required view by id in a fixed order. When all are found it passes
 * them to the private constructor; at the first id not found it throws, naming that id's resource.
 * The root must be a ConstraintLayout, and it serves both as getRoot() and as mainLayout. Most
 * fields fall into name-prefix groups made of CardViews, Buttons and one LinearLayout.
 */
package app.alert.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.alert.R;

/**
 * A view binding class for the layout R.layout.fragment_pelnodex_alert_settings_tutorial
 *
 * Includes methods to inflate or bind the layout and access its views.
 */
public final class AlertSettingsTutorialBinding implements ViewBinding {
  /**
   * Private, so instances come only from bind, which passes only views it actually found.
   * Arguments are positional: swapping two same-typed parameters here or in bind's call still
   * compiles but binds the wrong views. Several parameters are stored under other names, for
   * example holderForConfigsLayout goes to configsHolder and goToPairBtn to goToPairButton.
   */
  private AlertSettingsTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerAlert, @NonNull TextView explationText, @NonNull Button goToPairBtn,
      @NonNull ConstraintLayout holderForConfigsLayout,
      @NonNull CardView huaweiAutostartConfigurationCard,
      @NonNull CardView huaweiBatterySavingCard, @NonNull Button huaweiGoToAutostartSettings,
      @NonNull Button huaweiGoToBatterySettings,
      @NonNull LinearLayout huaweiMainConfigsCardsLayout, @NonNull ConstraintLayout mainLayout,
      @NonNull CardView oppoAppBatterySavingCard, @NonNull CardView oppoAutostartConfigurationCard,
      @NonNull Button oppoGoToAppBatterySettings, @NonNull Button oppoGoToAutostartSettings,
      @NonNull LinearLayout oppoMainConfigsCardsLayout,
      @NonNull CardView otherAutostartConfigurationCard,
      @NonNull CardView otherBatteryConfigurationCard,
      @NonNull Button otherGoToAutostartSettings, @NonNull Button otherGoToBatterySettings,
      @NonNull LinearLayout otherMainConfigsCardsLayout, @NonNull Button pixelGoToScanSettings,
      @NonNull Button pixelGoToUnusedAppsSettings,
      @NonNull LinearLayout pixelMainConfigsCardsLayout,
      @NonNull CardView pixelScanConfigurationCard,
      @NonNull CardView pixelUnusedAppsConfigurationCard,
      @NonNull CardView realmeAutostartConfigurationCard,
      @NonNull CardView realmeBatterySavingCard, @NonNull Button realmeGoToAutostartSettings,
      @NonNull Button realmeGoToBatterySettings,
      @NonNull LinearLayout realmeMainConfigsCardsLayout,
      @NonNull CardView samsungBackgroundBatterySavingCard,
      @NonNull CardView samsungBackgroundWorkConfigurationCard,
      @NonNull Button samsungGoToBackgroundBatterySettings,
      @NonNull Button samsungGoToBackgroundWorkSettings,
      @NonNull Button samsungGoToMainBatterySettings,
      @NonNull Button samsungGoToUnusedAppsSettings,
      @NonNull CardView samsungMainBatterySavingCard,
      @NonNull LinearLayout samsungMainConfigsCardsLayout,
      @NonNull CardView samsungUnusedAppsConfigurationCard,
      @NonNull TextView samsungUnusedAppsConfigurationText,
      @NonNull CardView vivoBackgroundWorkCard,
      @NonNull Button vivoGoToBatteryBackgroundSettings,
      @NonNull LinearLayout vivoMainConfigsCardsLayout, @NonNull TextView warningText,
      @NonNull CardView xiaomiAppBatterySavingCard,
      @NonNull CardView xiaomiAutostartConfigurationCard,
      @NonNull Button xiaomiGoToAppBatterySettings, @NonNull Button xiaomiGoToAutostartSettings,
      @NonNull LinearLayout xiaomiMainConfigsCardsLayout) {
    // rootView is reached only through getRoot(); bind passes this same object again as
    // mainLayout.
    this.rootView = rootView;
    this.dividerAlert = dividerAlert;
    // The parameter keeps the spelling of the explation_text id while the field is
    // explanationText, so renaming the layout id means editing bind, not this field.
    this.explanationText = explationText;
    this.goToPairButton = goToPairBtn;
    this.configsHolder = holderForConfigsLayout;
    this.huaweiAutostartCard = huaweiAutostartConfigurationCard;
    this.huaweiBatterySavingCard = huaweiBatterySavingCard;
    // GoTo...Settings parameters become ...Button fields and ...ConfigurationCard parameters
    // become ...Card fields. The mapping is by position only, so this block must stay aligned with
    // the parameter list.
    this.huaweiAutostartButton = huaweiGoToAutostartSettings;
    this.huaweiBatterySettingsButton = huaweiGoToBatterySettings;
    this.huaweiMainConfigsCardsLayout = huaweiMainConfigsCardsLayout;
    // Receives the same object as rootView, because bind casts the root and passes it twice.
    this.mainLayout = mainLayout;
    this.oppoAppBatterySavingCard = oppoAppBatterySavingCard;
    this.oppoAutostartCard = oppoAutostartConfigurationCard;
    this.oppoAppBatterySettingsButton = oppoGoToAppBatterySettings;
    this.oppoAutostartButton = oppoGoToAutostartSettings;
    this.oppoMainConfigsCardsLayout = oppoMainConfigsCardsLayout;
    this.otherAutostartCard = otherAutostartConfigurationCard;
    this.otherBatteryCard = otherBatteryConfigurationCard;
    this.otherAutostartButton = otherGoToAutostartSettings;
    this.otherBatterySettingsButton = otherGoToBatterySettings;
    this.otherMainConfigsCardsLayout = otherMainConfigsCardsLayout;
    this.pixelScanSettingsButton = pixelGoToScanSettings;
    this.pixelUnusedAppsSettingsButton = pixelGoToUnusedAppsSettings;
    this.pixelMainConfigsCardsLayout = pixelMainConfigsCardsLayout;
    this.pixelScanCard = pixelScanConfigurationCard;
    this.pixelUnusedAppsCard = pixelUnusedAppsConfigurationCard;
    this.realmeAutostartCard = realmeAutostartConfigurationCard;
    this.realmeBatterySavingCard = realmeBatterySavingCard;
    this.realmeAutostartButton = realmeGoToAutostartSettings;
    this.realmeBatterySettingsButton = realmeGoToBatterySettings;
    this.realmeMainConfigsCardsLayout = realmeMainConfigsCardsLayout;
    this.samsungBackgroundBatterySavingCard = samsungBackgroundBatterySavingCard;
    this.samsungBackgroundWorkConfigurationCard = samsungBackgroundWorkConfigurationCard;
    this.samsungBackgroundBatterySettingsButton = samsungGoToBackgroundBatterySettings;
    this.samsungBackgroundWorkSettingsButton = samsungGoToBackgroundWorkSettings;
    this.samsungMainBatterySettingsButton = samsungGoToMainBatterySettings;
    this.samsungUnusedAppsSettingsButton = samsungGoToUnusedAppsSettings;
    this.samsungMainBatterySavingCard = samsungMainBatterySavingCard;
    this.samsungMainConfigsCardsLayout = samsungMainConfigsCardsLayout;
    this.samsungUnusedAppsCard = samsungUnusedAppsConfigurationCard;
    // The only TextView inside a prefix group; bind requires it just like the cards and buttons.
    this.samsungUnusedAppsText = samsungUnusedAppsConfigurationText;
    this.vivoBackgroundWorkCard = vivoBackgroundWorkCard;
    this.vivoBatteryBackgroundSettingsButton = vivoGoToBatteryBackgroundSettings;
    this.vivoMainConfigsCardsLayout = vivoMainConfigsCardsLayout;
    this.warningText = warningText;
    this.xiaomiAppBatterySavingCard = xiaomiAppBatterySavingCard;
    this.xiaomiAutostartCard = xiaomiAutostartConfigurationCard;
    this.xiaomiAppBatterySettingsButton = xiaomiGoToAppBatterySettings;
    this.xiaomiAutostartButton = xiaomiGoToAutostartSettings;
    this.xiaomiMainConfigsCardsLayout = xiaomiMainConfigsCardsLayout;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, which holds because bind casts the
   * root before constructing. The same object is returned on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Private, unlike every other field, so the root is reached only through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind applies no cast and any view class carrying the divider_alert id
   * is accepted.
   */
  @NonNull
  public final View dividerAlert;

  /**
   * Bound from the explation_text id.
   */
  @NonNull
  public final TextView explanationText;

  @NonNull
  public final Button goToPairButton;

  /**
   * Found by holder_for_configs_layout and cast in bind, so a view of another class under that id
   * throws ClassCastException there.
   */
  @NonNull
  public final ConstraintLayout configsHolder;

  /**
   * Start of a prefix group holding two CardViews, two Buttons and a LinearLayout named
   * ...MainConfigsCardsLayout; the following five-field groups have the same shape.
   */
  @NonNull
  public final CardView huaweiAutostartCard;

  @NonNull
  public final CardView huaweiBatterySavingCard;

  @NonNull
  public final Button huaweiAutostartButton;

  @NonNull
  public final Button huaweiBatterySettingsButton;

  @NonNull
  public final LinearLayout huaweiMainConfigsCardsLayout;

  /**
   * Not looked up by id: bind casts the root view itself, so this is the same object getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final CardView oppoAppBatterySavingCard;

  @NonNull
  public final CardView oppoAutostartCard;

  @NonNull
  public final Button oppoAppBatterySettingsButton;

  @NonNull
  public final Button oppoAutostartButton;

  @NonNull
  public final LinearLayout oppoMainConfigsCardsLayout;

  @NonNull
  public final CardView otherAutostartCard;

  @NonNull
  public final CardView otherBatteryCard;

  @NonNull
  public final Button otherAutostartButton;

  @NonNull
  public final Button otherBatterySettingsButton;

  @NonNull
  public final LinearLayout otherMainConfigsCardsLayout;

  @NonNull
  public final Button pixelScanSettingsButton;

  @NonNull
  public final Button pixelUnusedAppsSettingsButton;

  @NonNull
  public final LinearLayout pixelMainConfigsCardsLayout;

  @NonNull
  public final CardView pixelScanCard;

  @NonNull
  public final CardView pixelUnusedAppsCard;

  @NonNull
  public final CardView realmeAutostartCard;

  @NonNull
  public final CardView realmeBatterySavingCard;

  @NonNull
  public final Button realmeAutostartButton;

  @NonNull
  public final Button realmeBatterySettingsButton;

  @NonNull
  public final LinearLayout realmeMainConfigsCardsLayout;

  /**
   * Start of the largest prefix group, with four CardViews, four Buttons, one LinearLayout and one
   * TextView.
   */
  @NonNull
  public final CardView samsungBackgroundBatterySavingCard;

  @NonNull
  public final CardView samsungBackgroundWorkConfigurationCard;

  @NonNull
  public final Button samsungBackgroundBatterySettingsButton;

  @NonNull
  public final Button samsungBackgroundWorkSettingsButton;

  @NonNull
  public final Button samsungMainBatterySettingsButton;

  @NonNull
  public final Button samsungUnusedAppsSettingsButton;

  @NonNull
  public final CardView samsungMainBatterySavingCard;

  @NonNull
  public final LinearLayout samsungMainConfigsCardsLayout;

  @NonNull
  public final CardView samsungUnusedAppsCard;

  @NonNull
  public final TextView samsungUnusedAppsText;

  /**
   * Start of the smallest prefix group, with one CardView, one Button and its LinearLayout.
   */
  @NonNull
  public final CardView vivoBackgroundWorkCard;

  @NonNull
  public final Button vivoBatteryBackgroundSettingsButton;

  @NonNull
  public final LinearLayout vivoMainConfigsCardsLayout;

  /**
   * Bound from warning_text and not part of any prefix group.
   */
  @NonNull
  public final TextView warningText;

  @NonNull
  public final CardView xiaomiAppBatterySavingCard;

  @NonNull
  public final CardView xiaomiAutostartCard;

  @NonNull
  public final Button xiaomiAppBatterySettingsButton;

  @NonNull
  public final Button xiaomiAutostartButton;

  @NonNull
  public final LinearLayout xiaomiMainConfigsCardsLayout;

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams.
   * The caller must add the returned root to a container itself.
   */
  @NonNull
  public static AlertSettingsTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertSettingsTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than parent; a given
    // parent only supplies LayoutParams. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_pelnodex_alert_settings_tutorial, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view built from this layout, not only one from inflate. findViewById searches
   * rootView and its descendants, and each cast is unchecked, so a view of the wrong class throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static AlertSettingsTutorialBinding bind(@NonNull View rootView) {
    // Always holds the id looked up last, which is the one reported if the block is left by break.
    int id;
    // The labeled block gives one exit for every failed lookup: a break skips construction and
    // falls through to the throw below.
    missingId: {
      // Lookups run in alphabetical order of id name, and only the first missing one is reported.
      // For example, with both divider_alert and warning_text absent, the message names
      // divider_alert.
      id = R.id.divider_alert;
      View dividerAlert = rootView.findViewById(id);
      if (dividerAlert == null) {
        break missingId;
      }

      // The id keeps its layout spelling, explation_text.
      id = R.id.explation_text;
      TextView explationText = (TextView) rootView.findViewById(id);
      if (explationText == null) {
        break missingId;
      }

      id = R.id.go_to_pair_btn;
      Button goToPairBtn = (Button) rootView.findViewById(id);
      if (goToPairBtn == null) {
        break missingId;
      }

      id = R.id.holder_for_configs_layout;
      ConstraintLayout holderForConfigsLayout = (ConstraintLayout) rootView.findViewById(id);
      if (holderForConfigsLayout == null) {
        break missingId;
      }

      id = R.id.huawei_autostart_configuration_card;
      CardView huaweiAutostartConfigurationCard = (CardView) rootView.findViewById(id);
      if (huaweiAutostartConfigurationCard == null) {
        break missingId;
      }

      id = R.id.huawei_battery_saving_card;
      CardView huaweiBatterySavingCard = (CardView) rootView.findViewById(id);
      if (huaweiBatterySavingCard == null) {
        break missingId;
      }

      id = R.id.huawei_go_to_autostart_settings;
      Button huaweiGoToAutostartSettings = (Button) rootView.findViewById(id);
      if (huaweiGoToAutostartSettings == null) {
        break missingId;
      }

      id = R.id.huawei_go_to_battery_settings;
      Button huaweiGoToBatterySettings = (Button) rootView.findViewById(id);
      if (huaweiGoToBatterySettings == null) {
        break missingId;
      }

      id = R.id.huawei_main_configs_cards_layout;
      LinearLayout huaweiMainConfigsCardsLayout = (LinearLayout) rootView.findViewById(id);
      if (huaweiMainConfigsCardsLayout == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast. This runs after the first nine lookups, so a root
      // of another class throws ClassCastException here only if those nine views were found;
      // otherwise the missing-view exception comes first.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.oppo_app_battery_saving_card;
      CardView oppoAppBatterySavingCard = (CardView) rootView.findViewById(id);
      if (oppoAppBatterySavingCard == null) {
        break missingId;
      }

      id = R.id.oppo_autostart_configuration_card;
      CardView oppoAutostartConfigurationCard = (CardView) rootView.findViewById(id);
      if (oppoAutostartConfigurationCard == null) {
        break missingId;
      }

      id = R.id.oppo_go_to_app_battery_settings;
      Button oppoGoToAppBatterySettings = (Button) rootView.findViewById(id);
      if (oppoGoToAppBatterySettings == null) {
        break missingId;
      }

      id = R.id.oppo_go_to_autostart_settings;
      Button oppoGoToAutostartSettings = (Button) rootView.findViewById(id);
      if (oppoGoToAutostartSettings == null) {
        break missingId;
      }

      id = R.id.oppo_main_configs_cards_layout;
      LinearLayout oppoMainConfigsCardsLayout = (LinearLayout) rootView.findViewById(id);
      if (oppoMainConfigsCardsLayout == null) {
        break missingId;
      }

      id = R.id.other_autostart_configuration_card;
      CardView otherAutostartConfigurationCard = (CardView) rootView.findViewById(id);
      if (otherAutostartConfigurationCard == null) {
        break missingId;
      }

      id = R.id.other_battery_configuration_card;
      CardView otherBatteryConfigurationCard = (CardView) rootView.findViewById(id);
      if (otherBatteryConfigurationCard == null) {
        break missingId;
      }

      id = R.id.other_go_to_autostart_settings;
      Button otherGoToAutostartSettings = (Button) rootView.findViewById(id);
      if (otherGoToAutostartSettings == null) {
        break missingId;
      }

      id = R.id.other_go_to_battery_settings;
      Button otherGoToBatterySettings = (Button) rootView.findViewById(id);
      if (otherGoToBatterySettings == null) {
        break missingId;
      }

      id = R.id.other_main_configs_cards_layout;
      LinearLayout otherMainConfigsCardsLayout = (LinearLayout) rootView.findViewById(id);
      if (otherMainConfigsCardsLayout == null) {
        break missingId;
      }

      id = R.id.pixel_go_to_scan_settings;
      Button pixelGoToScanSettings = (Button) rootView.findViewById(id);
      if (pixelGoToScanSettings == null) {
        break missingId;
      }

      id = R.id.pixel_go_to_unused_apps_settings;
      Button pixelGoToUnusedAppsSettings = (Button) rootView.findViewById(id);
      if (pixelGoToUnusedAppsSettings == null) {
        break missingId;
      }

      id = R.id.pixel_main_configs_cards_layout;
      LinearLayout pixelMainConfigsCardsLayout = (LinearLayout) rootView.findViewById(id);
      if (pixelMainConfigsCardsLayout == null) {
        break missingId;
      }

      id = R.id.pixel_scan_configuration_card;
      CardView pixelScanConfigurationCard = (CardView) rootView.findViewById(id);
      if (pixelScanConfigurationCard == null) {
        break missingId;
      }

      id = R.id.pixel_unused_apps_configuration_card;
      CardView pixelUnusedAppsConfigurationCard = (CardView) rootView.findViewById(id);
      if (pixelUnusedAppsConfigurationCard == null) {
        break missingId;
      }

      id = R.id.realme_autostart_configuration_card;
      CardView realmeAutostartConfigurationCard = (CardView) rootView.findViewById(id);
      if (realmeAutostartConfigurationCard == null) {
        break missingId;
      }

      id = R.id.realme_battery_saving_card;
      CardView realmeBatterySavingCard = (CardView) rootView.findViewById(id);
      if (realmeBatterySavingCard == null) {
        break missingId;
      }

      id = R.id.realme_go_to_autostart_settings;
      Button realmeGoToAutostartSettings = (Button) rootView.findViewById(id);
      if (realmeGoToAutostartSettings == null) {
        break missingId;
      }

      id = R.id.realme_go_to_battery_settings;
      Button realmeGoToBatterySettings = (Button) rootView.findViewById(id);
      if (realmeGoToBatterySettings == null) {
        break missingId;
      }

      id = R.id.realme_main_configs_cards_layout;
      LinearLayout realmeMainConfigsCardsLayout = (LinearLayout) rootView.findViewById(id);
      if (realmeMainConfigsCardsLayout == null) {
        break missingId;
      }

      id = R.id.samsung_background_battery_saving_card;
      CardView samsungBackgroundBatterySavingCard = (CardView) rootView.findViewById(id);
      if (samsungBackgroundBatterySavingCard == null) {
        break missingId;
      }

      id = R.id.samsung_background_work_configuration_card;
      CardView samsungBackgroundWorkConfigurationCard = (CardView) rootView.findViewById(id);
      if (samsungBackgroundWorkConfigurationCard == null) {
        break missingId;
      }

      id = R.id.samsung_go_to_background_battery_settings;
      Button samsungGoToBackgroundBatterySettings = (Button) rootView.findViewById(id);
      if (samsungGoToBackgroundBatterySettings == null) {
        break missingId;
      }

      id = R.id.samsung_go_to_background_work_settings;
      Button samsungGoToBackgroundWorkSettings = (Button) rootView.findViewById(id);
      if (samsungGoToBackgroundWorkSettings == null) {
        break missingId;
      }

      id = R.id.samsung_go_to_main_battery_settings;
      Button samsungGoToMainBatterySettings = (Button) rootView.findViewById(id);
      if (samsungGoToMainBatterySettings == null) {
        break missingId;
      }

      id = R.id.samsung_go_to_unused_apps_settings;
      Button samsungGoToUnusedAppsSettings = (Button) rootView.findViewById(id);
      if (samsungGoToUnusedAppsSettings == null) {
        break missingId;
      }

      id = R.id.samsung_main_battery_saving_card;
      CardView samsungMainBatterySavingCard = (CardView) rootView.findViewById(id);
      if (samsungMainBatterySavingCard == null) {
        break missingId;
      }

      id = R.id.samsung_main_configs_cards_layout;
      LinearLayout samsungMainConfigsCardsLayout = (LinearLayout) rootView.findViewById(id);
      if (samsungMainConfigsCardsLayout == null) {
        break missingId;
      }

      id = R.id.samsung_unused_apps_configuration_card;
      CardView samsungUnusedAppsConfigurationCard = (CardView) rootView.findViewById(id);
      if (samsungUnusedAppsConfigurationCard == null) {
        break missingId;
      }

      // Still required, although it is the only TextView in its group.
      id = R.id.samsung_unused_apps_configuration_text;
      TextView samsungUnusedAppsConfigurationText = (TextView) rootView.findViewById(id);
      if (samsungUnusedAppsConfigurationText == null) {
        break missingId;
      }

      id = R.id.vivo_background_work_card;
      CardView vivoBackgroundWorkCard = (CardView) rootView.findViewById(id);
      if (vivoBackgroundWorkCard == null) {
        break missingId;
      }

      id = R.id.vivo_go_to_battery_background_settings;
      Button vivoGoToBatteryBackgroundSettings = (Button) rootView.findViewById(id);
      if (vivoGoToBatteryBackgroundSettings == null) {
        break missingId;
      }

      id = R.id.vivo_main_configs_cards_layout;
      LinearLayout vivoMainConfigsCardsLayout = (LinearLayout) rootView.findViewById(id);
      if (vivoMainConfigsCardsLayout == null) {
        break missingId;
      }

      id = R.id.warning_text;
      TextView warningText = (TextView) rootView.findViewById(id);
      if (warningText == null) {
        break missingId;
      }

      id = R.id.xiaomi_app_battery_saving_card;
      CardView xiaomiAppBatterySavingCard = (CardView) rootView.findViewById(id);
      if (xiaomiAppBatterySavingCard == null) {
        break missingId;
      }

      id = R.id.xiaomi_autostart_configuration_card;
      CardView xiaomiAutostartConfigurationCard = (CardView) rootView.findViewById(id);
      if (xiaomiAutostartConfigurationCard == null) {
        break missingId;
      }

      id = R.id.xiaomi_go_to_app_battery_settings;
      Button xiaomiGoToAppBatterySettings = (Button) rootView.findViewById(id);
      if (xiaomiGoToAppBatterySettings == null) {
        break missingId;
      }

      id = R.id.xiaomi_go_to_autostart_settings;
      Button xiaomiGoToAutostartSettings = (Button) rootView.findViewById(id);
      if (xiaomiGoToAutostartSettings == null) {
        break missingId;
      }

      // Last of the 48 lookups; reaching the return below means every one found a view.
      id = R.id.xiaomi_main_configs_cards_layout;
      LinearLayout xiaomiMainConfigsCardsLayout = (LinearLayout) rootView.findViewById(id);
      if (xiaomiMainConfigsCardsLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which matches the lookup order with mainLayout
      // slotted between the groups. The root is cast again for the rootView slot.
      return new AlertSettingsTutorialBinding((ConstraintLayout) rootView, dividerAlert,
          explationText, goToPairBtn, holderForConfigsLayout, huaweiAutostartConfigurationCard,
          huaweiBatterySavingCard, huaweiGoToAutostartSettings, huaweiGoToBatterySettings,
          huaweiMainConfigsCardsLayout, mainLayout, oppoAppBatterySavingCard,
          oppoAutostartConfigurationCard, oppoGoToAppBatterySettings, oppoGoToAutostartSettings,
          oppoMainConfigsCardsLayout, otherAutostartConfigurationCard,
          otherBatteryConfigurationCard, otherGoToAutostartSettings, otherGoToBatterySettings,
          otherMainConfigsCardsLayout, pixelGoToScanSettings, pixelGoToUnusedAppsSettings,
          pixelMainConfigsCardsLayout, pixelScanConfigurationCard, pixelUnusedAppsConfigurationCard,
          realmeAutostartConfigurationCard, realmeBatterySavingCard, realmeGoToAutostartSettings,
          realmeGoToBatterySettings, realmeMainConfigsCardsLayout,
          samsungBackgroundBatterySavingCard, samsungBackgroundWorkConfigurationCard,
          samsungGoToBackgroundBatterySettings, samsungGoToBackgroundWorkSettings,
          samsungGoToMainBatterySettings, samsungGoToUnusedAppsSettings,
          samsungMainBatterySavingCard, samsungMainConfigsCardsLayout,
          samsungUnusedAppsConfigurationCard, samsungUnusedAppsConfigurationText,
          vivoBackgroundWorkCard, vivoGoToBatteryBackgroundSettings,
          vivoMainConfigsCardsLayout, warningText, xiaomiAppBatterySavingCard,
          xiaomiAutostartConfigurationCard, xiaomiGoToAppBatterySettings,
          xiaomiGoToAutostartSettings, xiaomiMainConfigsCardsLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, and itself throws Resources.NotFoundException for
    // an id unknown to the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with some views
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
