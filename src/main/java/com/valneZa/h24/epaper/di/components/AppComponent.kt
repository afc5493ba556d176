/*
 * Defines the application-wide singleton Dagger graph, built once from the Application instance.
 * Its modules supply the dispatching Android injectors, the app-level providers, the paywall
 * bindings and the per-activity subcomponents from ActivityBuilder. The properties let code that
 * holds the component pull shared singletons directly. The inject methods fill @Inject members of
 * objects that Dagger does not create itself.
 */
package com.valneZa.h24.epaper.di.components

import android.app.Application

import com.valneZa.epaper.EPApplication
import com.valneZa.epaper.di.modules.app.PaywallPianoModule
import com.valneZa.epaper.domain.analytics.BaseStatisticsManager
import com.valneZa.epaper.domain.analytics.FirebaseStatisticsManager
import com.valneZa.epaper.domain.firebase.EPaperFirebaseMessagingService
import com.valneZa.epaper.domain.language.LanguageManager
import com.valneZa.epaper.misc.preferences.CustomPreferences
import com.valneZa.epaper.misc.ui.activity.ActivityContextProvider
import com.valneZa.epaper.ui.customElements.ArchiveDateSwitcher
import com.valneZa.epaper.ui.customElements.Toolbar
import com.valneZa.epaper.ui.fragments.ListViewDialogFragment
import com.valneZa.h24.epaper.di.modules.AppModule

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import dagger.android.support.DaggerApplication

import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        AppModule::class,
        PaywallPianoModule::class,
        ActivityBuilder::class
    ]
)
/**
 * Members injection works by static type. inject(DaggerApplication) fills only the members
 * declared on DaggerApplication, such as its injector map.
 */
interface AppComponent: AndroidInjector<DaggerApplication> {

    val activityContextProvider: ActivityContextProvider
    val baseStatisticsManager: BaseStatisticsManager
    val firebaseStatisticsManager: FirebaseStatisticsManager
    val languageManager: LanguageManager
    val customPreferences: CustomPreferences

    /**
     * application() must be called before build(). The bound Application is what AppModule returns
     * as the Context, and the generated builder throws IllegalStateException if it is missing.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder
        fun build(): AppComponent
    }

    fun inject(service: EPaperFirebaseMessagingService)
    fun injectTo(application: EPApplication)
    fun inject(instance: ArchiveDateSwitcher)
    fun inject(instance: Toolbar)
    fun inject(instance: ListViewDialogFragment)
    override fun inject(instance: DaggerApplication)
}
