/*
 * Registers one dagger-android injector per activity, so each of these activities can be injected
 * when it calls the framework's injection hook. For each method, Dagger generates a subcomponent
 * that is a child of the component that installs this module. Each subcomponent carries
 * @ActivityScope and the modules listed for it. A new instance is created for each activity
 * injection, so activity-scoped objects live only as long as that one activity instance. An
 * activity without a method here cannot be injected this way, and dagger-android fails at runtime
 * with a missing injector factory.
 */
package com.valneZa.h24.epaper.di.components

import ch.tcs.android.di.scope.ActivityScope

import com.valneZa.epaper.di.modules.ArchiveActivityModule
import com.valneZa.epaper.di.modules.ContactActivityModule
import com.valneZa.epaper.di.modules.DemoActivityModule
import com.valneZa.epaper.di.modules.HiddenSettingsActivityModule
import com.valneZa.epaper.di.modules.PDFDetailsActivityModule
import com.valneZa.epaper.di.modules.PaywallInfoActivityModule
import com.valneZa.epaper.di.modules.PurchaseActivityModule
import com.valneZa.epaper.di.modules.RegisterActivityModule
import com.valneZa.epaper.di.modules.SettingsActivityModule
import com.valneZa.epaper.di.modules.SimpleWebViewActivityModule
import com.valneZa.epaper.ui.activities.ArchiveActivity
import com.valneZa.epaper.ui.activities.ContactActivity
import com.valneZa.epaper.ui.activities.DemoActivity
import com.valneZa.epaper.ui.activities.HiddenSettingsActivity
import com.valneZa.epaper.ui.activities.MainActivity
import com.valneZa.epaper.ui.activities.PDFViewActivity
import com.valneZa.epaper.ui.activities.PaywallInfoActivity
import com.valneZa.epaper.ui.activities.PurchaseActivity
import com.valneZa.epaper.ui.activities.RegisterActivity
import com.valneZa.epaper.ui.activities.SettingsActivity
import com.valneZa.epaper.ui.activities.SimpleWebViewActivity
import com.valneZa.epaper.ui.activities.SplashActivity
import com.valneZa.epaper.ui.activities.WebPageDetailsActivity
import com.valneZa.h24.epaper.di.modules.MainActivityModule
import com.valneZa.h24.epaper.di.modules.WebActivityModule

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Dagger reads this class only through its annotations. It is never instantiated, and these
 * methods are never called; each return type only names the activity its generated subcomponent
 * injects.
 */
@Module
abstract class ActivityBuilder {

    /**
     * MainActivityModule and WebActivityModule are imported from the h24 package, while the other
     * activity modules come from com.valneZa.epaper.
     */
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [(MainActivityModule::class)]
    )
    internal abstract fun bindMainActivity(): MainActivity


    @ActivityScope
    @ContributesAndroidInjector(
        modules = []
    )
    internal abstract fun bindSplashActivity(): SplashActivity


    @ActivityScope
    @ContributesAndroidInjector(
        modules = [(SettingsActivityModule::class)]
    )
    internal abstract fun bindSettingsActivity(): SettingsActivity


    @ActivityScope
    @ContributesAndroidInjector(
        modules = [(ContactActivityModule::class)]
    )
    internal abstract fun bindContactActivity(): ContactActivity


    @ActivityScope
    @ContributesAndroidInjector(
        modules = [(RegisterActivityModule::class)]
    )
    internal abstract fun bindRegisterActivity(): RegisterActivity


    /**
     * The module name and the activity name do not line up here: PDFViewActivity is given
     * PDFDetailsActivityModule.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [PDFDetailsActivityModule::class])
    internal abstract fun bindPDFViewActivity(): PDFViewActivity


    @ActivityScope
    @ContributesAndroidInjector(
        modules = [ArchiveActivityModule::class]
    )
    internal abstract fun bindArchiveActivity(): ArchiveActivity

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [DemoActivityModule::class]
    )
    internal abstract fun bindDemoActivity(): DemoActivity

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [PurchaseActivityModule::class]
    )
    internal abstract fun bindPurchaseActivity(): PurchaseActivity

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [PaywallInfoActivityModule::class]
    )
    internal abstract fun bindPaywallInfoActivity(): PaywallInfoActivity


    @ActivityScope
    @ContributesAndroidInjector(
        modules = [HiddenSettingsActivityModule::class]
    )
    internal abstract fun bindHiddenSettingsActivity(): HiddenSettingsActivity

    /**
     * WebPageDetailsActivity is configured by WebActivityModule, not by a module named after it.
     */
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [WebActivityModule::class]
    )
    internal abstract fun bindWebPageDetailsActivity(): WebPageDetailsActivity


    /**
     * The method name does not match the activity it binds; only the return type,
     * SimpleWebViewActivity, decides what is injected.
     */
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [SimpleWebViewActivityModule::class]
    )
    internal abstract fun bindWebViewActivity(): SimpleWebViewActivity

}
