/*
 * Fills the injected fields of an ArchiveActivity from seven providers. One provider's value sets
 * the activity's Android injector through the DaggerAppCompatActivity members injector. The other
 * six are assigned directly: the editions load manager, archive date utilities, dialog utilities,
 * intent utilities, network change receiver and editions view container. injectMembers asks each
 * provider once per call and writes in a fixed order, Android injector first. Each static inject
 * method writes one field and can also be used alone; because they assign the fields from outside
 * the class, those fields must stay visible within this package.
 */
package com.valneZa.epaper.ui.activities;

import com.valneZa.epaper.domain.editions.EditionsLoadManager;
import com.valneZa.epaper.misc.broadcastreceivers.NetworkChangeReceiver;
import com.valneZa.epaper.misc.utils.ArchiveDateUtils;
import com.valneZa.epaper.misc.utils.DialogUtils;
import com.valneZa.epaper.misc.utils.IntentUtils;
import com.valneZa.epaper.ui.customElements.editions.EditionsViewContainer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ArchiveActivity_MembersInjector implements MembersInjector<ArchiveActivity> {
  /**
   * Supplies the DispatchingAndroidInjector, which goes to the superclass members injector rather
   * than to a field declared in ArchiveActivity.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<EditionsLoadManager> editionsLoadManagerProvider;

  private final Provider<ArchiveDateUtils> archiveDateUtilsProvider;

  private final Provider<DialogUtils> dialogUtilsProvider;

  private final Provider<IntentUtils> intentUtilsProvider;

  private final Provider<NetworkChangeReceiver> networkChangeReceiverProvider;

  private final Provider<EditionsViewContainer> editionsViewContainerProvider;

  /**
   * Only keeps the providers; nothing is fetched until injectMembers runs.
   */
  public ArchiveActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<EditionsLoadManager> editionsLoadManagerProvider,
      Provider<ArchiveDateUtils> archiveDateUtilsProvider,
      Provider<DialogUtils> dialogUtilsProvider, Provider<IntentUtils> intentUtilsProvider,
      Provider<NetworkChangeReceiver> networkChangeReceiverProvider,
      Provider<EditionsViewContainer> editionsViewContainerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.editionsLoadManagerProvider = editionsLoadManagerProvider;
    this.archiveDateUtilsProvider = archiveDateUtilsProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
    this.intentUtilsProvider = intentUtilsProvider;
    this.networkChangeReceiverProvider = networkChangeReceiverProvider;
    this.editionsViewContainerProvider = editionsViewContainerProvider;
  }

  /**
   * Static entry point that returns a new injector on each call, typed only as
   * MembersInjector<ArchiveActivity>.
   */
  public static MembersInjector<ArchiveActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<EditionsLoadManager> editionsLoadManagerProvider,
      Provider<ArchiveDateUtils> archiveDateUtilsProvider,
      Provider<DialogUtils> dialogUtilsProvider, Provider<IntentUtils> intentUtilsProvider,
      Provider<NetworkChangeReceiver> networkChangeReceiverProvider,
      Provider<EditionsViewContainer> editionsViewContainerProvider) {
    return new ArchiveActivity_MembersInjector(androidInjectorProvider, editionsLoadManagerProvider, archiveDateUtilsProvider, dialogUtilsProvider, intentUtilsProvider, networkChangeReceiverProvider, editionsViewContainerProvider);
  }

  @Override
  public void injectMembers(ArchiveActivity instance) {
    // The base activity's injector is set before the activity's own fields, in
    // superclass-then-subclass order; none of the later lines read it.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectEditionsLoadManager(instance, editionsLoadManagerProvider.get());
    injectArchiveDateUtils(instance, archiveDateUtilsProvider.get());
    injectDialogUtils(instance, dialogUtilsProvider.get());
    injectIntentUtils(instance, intentUtilsProvider.get());
    injectNetworkChangeReceiver(instance, networkChangeReceiverProvider.get());
    // No provider result is checked for null, so whatever a provider yields is stored as is;
    // calling injectMembers a second time overwrites every field written above with fresh provider
    // results.
    injectEditionsViewContainer(instance, editionsViewContainerProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field written below, so renaming that
   * field means updating this string too.
   */
  @InjectedFieldSignature("com.valneZa.epaper.ui.activities.ArchiveActivity.editionsLoadManager")
  public static void injectEditionsLoadManager(ArchiveActivity instance,
      EditionsLoadManager editionsLoadManager) {
    instance.editionsLoadManager = editionsLoadManager;
  }

  @InjectedFieldSignature("com.valneZa.epaper.ui.activities.ArchiveActivity.archiveDateUtils")
  public static void injectArchiveDateUtils(ArchiveActivity instance,
      ArchiveDateUtils archiveDateUtils) {
    instance.archiveDateUtils = archiveDateUtils;
  }

  @InjectedFieldSignature("com.valneZa.epaper.ui.activities.ArchiveActivity.dialogUtils")
  public static void injectDialogUtils(ArchiveActivity instance, DialogUtils dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }

  @InjectedFieldSignature("com.valneZa.epaper.ui.activities.ArchiveActivity.intentUtils")
  public static void injectIntentUtils(ArchiveActivity instance, IntentUtils intentUtils) {
    instance.intentUtils = intentUtils;
  }

  /**
   * Assignment only; this method does not register the receiver with anything.
   */
  @InjectedFieldSignature("com.valneZa.epaper.ui.activities.ArchiveActivity.networkChangeReceiver")
  public static void injectNetworkChangeReceiver(ArchiveActivity instance,
      NetworkChangeReceiver networkChangeReceiver) {
    instance.networkChangeReceiver = networkChangeReceiver;
  }

  @InjectedFieldSignature("com.valneZa.epaper.ui.activities.ArchiveActivity.editionsViewContainer")
  public static void injectEditionsViewContainer(ArchiveActivity instance,
      EditionsViewContainer editionsViewContainer) {
    instance.editionsViewContainer = editionsViewContainer;
  }
}
