/*
 * Provides the application-wide bindings: the application Context, platform and library
 * singletons, the per-target hardcoded values, a shared I/O thread pool, HTTP and JSON tools, and
 * a disk-cache variant of the editions interactor. Some providers here take CustomPreferences,
 * HttpClientProvider and a @DiskCacheSupport FileCacheManager as inputs, so those must be bound
 * somewhere in the graph. Most providers are @Singleton and run once per component. The
 * OkHttpClient and @DiskCacheSupport interactor providers are unscoped and run again on every
 * request.
 */
package com.valneZa.h24.epaper.di.modules

import android.app.Application
import android.content.Context
import android.view.inputmethod.InputMethodManager

import com.alvi.Alvi
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.valneZa.epaper.config.targets.TargetHardcodedValues
import com.valneZa.epaper.config.targets.values.ANNTargetValues
import com.valneZa.epaper.config.targets.values.BAZTargetValues
import com.valneZa.epaper.config.targets.values.BILTargetValues
import com.valneZa.epaper.config.targets.values.BZBOTargetValues
import com.valneZa.epaper.config.targets.values.BZLTTargetValues
import com.valneZa.epaper.config.targets.values.BZTTTargetValues
import com.valneZa.epaper.config.targets.values.BZTargetValues
import com.valneZa.epaper.config.targets.values.DBTargetValues
import com.valneZa.epaper.config.targets.values.DLTargetValues
import com.valneZa.epaper.config.targets.values.FEMTargetValues
import com.valneZa.epaper.config.targets.values.FuWTargetValues
import com.valneZa.epaper.config.targets.values.H24TargetValues
import com.valneZa.epaper.config.targets.values.LMDTargetValues
import com.valneZa.epaper.config.targets.values.SFTargetValues
import com.valneZa.epaper.config.targets.values.SZTargetValues
import com.valneZa.epaper.config.targets.values.TATargetValues
import com.valneZa.epaper.config.targets.values.TdGTargetValues
import com.valneZa.epaper.config.targets.values.ZUTargetValues
import com.valneZa.epaper.config.targets.values.ZZTargetValues
import com.valneZa.epaper.data.cache.FileCacheManager
import com.valneZa.epaper.data.network.interactors.FindEditionsInteractor
import com.valneZa.epaper.di.modules.app.FilesModule
import com.valneZa.epaper.di.modules.app.PreferenceModule
import com.valneZa.epaper.di.qualifiers.DiskCacheSupport
import com.valneZa.epaper.misc.coroutines.AppExecutors
import com.valneZa.epaper.misc.preferences.CustomPreferences
import com.valneZa.h24.epaper.data.network.HttpClientProvider

import dagger.Module
import dagger.Provides

import java.util.concurrent.Executor
import java.util.concurrent.Executors

import javax.inject.Singleton

import okhttp3.OkHttpClient

/**
 * Including this module also brings PreferenceModule and FilesModule into any component that lists
 * it.
 */
@Module(includes = [PreferenceModule::class, FilesModule::class])
open class AppModule {


    /**
     * Every injected Context is the Application, never an activity, so singletons that keep it do
     * not hold on to an activity.
     */
    @Singleton
    @Provides
    fun provideApplicationContext(application: Application): Context {
        return application
    }

    @Singleton
    @Provides
    internal fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * This uses the Context binding above. The unchecked cast throws if the system service is not
     * an InputMethodManager.
     */
    @Singleton
    @Provides
    internal fun provideInputMethodManager(context: Context) =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /**
     * The instance comes from the library's own getInstance. Dagger only hands it out and does not
     * control its lifetime.
     */
    @Singleton
    @Provides
    internal fun provideAlvi(): Alvi = Alvi.getInstance()


    @Singleton
    @Provides
    internal fun provideTargetHardcodedValues(customPreferences: CustomPreferences): TargetHardcodedValues {
        // The subject is the fixed literal "TDG", so the first branch matches and TdGTargetValues
        // is built. Keys do not always match class prefixes; for example, "BND" gives
        // DBTargetValues and "VQH" gives H24TargetValues. Any unmatched key falls to
        // BZTargetValues.
        return when ("TDG") {
            "TDG" -> TdGTargetValues(customPreferences)
            "ANN" -> ANNTargetValues(customPreferences)
            "BAZ" -> BAZTargetValues(customPreferences)
            "BIL" -> BILTargetValues(customPreferences)
            "BZBO" -> BZBOTargetValues(customPreferences)
            "BZLT" -> BZLTTargetValues(customPreferences)
            "BZTT" -> BZTTTargetValues(customPreferences)
            "BND" -> DBTargetValues(customPreferences)
            "LAB" -> DLTargetValues(customPreferences)
            "FEM" -> FEMTargetValues(customPreferences)
            "FUW" -> FuWTargetValues(customPreferences)
            "VQH" -> H24TargetValues(customPreferences)
            "LMD" -> LMDTargetValues(customPreferences)
            "SFA" -> SFTargetValues(customPreferences)
            "SOZ" -> SZTargetValues(customPreferences)
            "TAGI" -> TATargetValues(customPreferences)
            "ZUM" -> ZUTargetValues(customPreferences)
            "ZSZ" -> ZZTargetValues(customPreferences)
            else -> BZTargetValues(customPreferences)
        }
    }

    /**
     * As a singleton, this is one pool of 3 threads shared by every Executor injection. A fourth
     * concurrent task waits in the pool's queue.
     */
    @Singleton
    @Provides
    fun provideIOExecutor(): Executor = Executors.newFixedThreadPool(3)

    /**
     * Without a scope, each injection calls getOkHttpClient again. Whether callers share one
     * client depends on HttpClientProvider.
     */
    @Provides
    fun provideOkHttpClient(
        httpClientProvider: HttpClientProvider
    ): OkHttpClient {
        return httpClientProvider.getOkHttpClient()
    }

    /**
     * A single Gson with default settings is shared app-wide. Custom adapters added here would
     * affect every user.
     */
    @Singleton
    @Provides
    fun provideGson(): Gson {
        return Gson()
    }


    /**
     * The qualifier keeps this separate from the plain FindEditionsInteractor binding. It sets
     * fileCache on the object it receives and returns that same object, so if the plain binding is
     * scoped, its users see the cache as well.
     */
    @Provides
    @DiskCacheSupport
    fun provideDiskCacheInteractor(
        interactor: FindEditionsInteractor,
        @DiskCacheSupport fileCacheManager: FileCacheManager
    ): FindEditionsInteractor {
        interactor.fileCache = fileCacheManager
        return interactor
    }

    /**
     * AppExecutors is built once, so all injections share the same instance.
     */
    @Provides
    @Singleton
    internal fun provideAppExecutors(): AppExecutors {
        return AppExecutors()
    }
}
