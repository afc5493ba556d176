/*
 * Builds three sections once in onCreate: the push switch, the storage settings and the hidden
 * settings entry. Each section reads and writes through the injected managers and
 * CustomPreferences, and touches views only through the nullable binding, so callbacks that arrive
 * after onDestroy change nothing. A push change is asynchronous: the switch stays disabled with a
 * spinner until pushManager's callback reaches onPushSubscriptionChanged. The limit of cached
 * editions is kept between 1 and 20, and the stored editions are measured from the cache folder
 * each time they are shown.
 */
package com.valneZa.epaper.ui.activities

import android.os.Bundle
import android.text.format.Formatter
import android.view.View
import ch.tdg.ePaper.R
import com.valneZa.epaper.config.targets.TargetConstants
import com.valneZa.epaper.domain.EditionDocDeleteManager
import com.valneZa.epaper.domain.editions.loading.EditionFilesDownloader
import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider
import com.valneZa.epaper.domain.pushes.PushManager
import com.valneZa.epaper.domain.pushes.PushTokenManager
import com.valneZa.epaper.misc.preferences.CustomPreferences
import com.valneZa.epaper.misc.utils.BaseHandlerUtils
import com.valneZa.epaper.misc.utils.DialogUtils
import com.valneZa.epaper.misc.utils.IntentUtils
import com.valneZa.epaper.ui.navigators.SettingsNavigator
import com.valneZa.h24.epaper.databinding.ActivitySettingsBinding
import com.valneZa.h24.epaper.misc.utils.NetworkUtils
import java.io.File
import javax.inject.Inject

/**
 * The push switch, the limit of stored editions, the number and size of the stored editions with
 * their deletion, and the entry to the hidden settings where they are enabled.
 */
class SettingsActivity : BaseActivity() {

    @Inject
    lateinit var editionDocDeleteManager: EditionDocDeleteManager
    @Inject
    lateinit var pushTokenManager: PushTokenManager
    @Inject
    lateinit var pushManager: PushManager
    @Inject
    lateinit var targetConstants: TargetConstants
    @Inject
    lateinit var handlerUtils: BaseHandlerUtils
    @Inject
    lateinit var dialogUtils: DialogUtils
    @Inject
    lateinit var intentUtils: IntentUtils
    @Inject
    lateinit var networkUtils: NetworkUtils
    @Inject
    lateinit var customPreferences: CustomPreferences
    @Inject
    lateinit var firebaseConfigValuesProvider: FirebaseConfigValuesProvider
    @Inject
    lateinit var settingsNavigator: SettingsNavigator

    override var screenName = "settings"

    private var binding: ActivitySettingsBinding? = null

    /**
     * Taps counted in the current window; a delayed task resets the count to 0.
     */
    private var hiddenSettingsTaps = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(requireNotNull(binding).root)

        setupPushSettings()
        setupStorageSettings()
        setupHiddenSettings()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Without push settings in the remote config the app receives no pushes, and the switch is
     * hidden. A change needs the network; the switch waits for the push service's answer and
     * goes back when the change fails.
     */
    private fun setupPushSettings() = binding?.apply {
        val isPushAvailable = pushManager.isAppCanReceivePushes()
        asDescTextView.visibility = if (isPushAvailable) View.VISIBLE else View.GONE
        asPushSettingContainer.visibility = if (isPushAvailable) View.VISIBLE else View.GONE
        asSeparatorView1.visibility = if (isPushAvailable) View.VISIBLE else View.GONE

        // The switch starts from the stored push state and not from the last tap.
        asPushSwitcher.isChecked = pushManager.isPushesEnabled()
        showPushStatus(asPushSwitcher.isChecked)

        asPushSwitcher.setOnClickListener {
            // A CompoundButton has already toggled when its click listener runs, so isChecked is
            // the state being asked for.
            val isSubscribe = asPushSwitcher.isChecked
            if (!networkUtils.isNetworkAvailable()) {
                // Without a network the toggle is undone and no request is sent.
                asPushSwitcher.isChecked = !isSubscribe
                dialogUtils.showNoConnectionDialog()
                return@setOnClickListener
            }
            // Disabled so that no second request can start while the first is pending.
            asPushSwitcher.isEnabled = false
            asPushProgressBar.visibility = View.VISIBLE
            pushManager.setPushesEnabled(isSubscribe) { isSuccess ->
                onPushSubscriptionChanged(isSubscribe, isSuccess)
            }
        }
    }

    private fun onPushSubscriptionChanged(isSubscribe: Boolean, isSuccess: Boolean) = binding?.apply {
        asPushSwitcher.isEnabled = true
        asPushProgressBar.visibility = View.GONE
        if (isSuccess) {
            showPushStatus(isSubscribe)
        } else {
            // On failure the switch goes back to its state before the tap, and the status shows
            // the failure text instead of on or off.
            asPushSwitcher.isChecked = !isSubscribe
            asPushStatusTextView.setText(R.string.SettingsPushFailed)
        }
    }

    private fun showPushStatus(isSubscribed: Boolean) = binding?.apply {
        asPushStatusTextView.setText(if (isSubscribed) R.string.SettingsPushOn else R.string.SettingsPushOff)
    }

    private fun setupStorageSettings() = binding?.apply {
        showMaxCachedEditionsCount()
        asDataSwitcher.dsPreviousTextView.setOnClickListener { changeMaxCachedEditionsCount(-1) }
        asDataSwitcher.dsNextTextView.setOnClickListener { changeMaxCachedEditionsCount(1) }

        showStoredEditions()
        asDeleteTextView.setOnClickListener {
            editionDocDeleteManager.deleteAllEditions()
            showStoredEditions()
        }
    }

    private fun changeMaxCachedEditionsCount(step: Int) {
        // For example, a stored 20 with step +1 gives 21, clamped to 20; a stored 1 with step -1
        // gives 0, raised to 1.
        val count = (customPreferences.getMaxCacheEditionsCount() + step)
            .coerceIn(MIN_CACHED_EDITIONS_COUNT, MAX_CACHED_EDITIONS_COUNT)
        customPreferences.setMaxCacheEditionsCount(count)
        showMaxCachedEditionsCount()
    }

    private fun showMaxCachedEditionsCount() = binding?.asDataSwitcher?.apply {
        val count = customPreferences.getMaxCacheEditionsCount()
        dsValueTextView.text = count.toString()
        // The buttons are disabled at the ends of the range, so a tap cannot push the value past
        // it.
        dsPreviousTextView.isEnabled = count > MIN_CACHED_EDITIONS_COUNT
        dsNextTextView.isEnabled = count < MAX_CACHED_EDITIONS_COUNT
    }

    /**
     * Each stored edition is a folder of its files in the editions folder of the cache.
     */
    private fun showStoredEditions() = binding?.apply {
        // listFiles returns null when the folder is missing or cannot be read, which then counts
        // as 0 editions of 0 bytes. Plain files lying directly in the folder are not counted as
        // editions.
        val editions = File(cacheDir, EditionFilesDownloader.EDITIONS_FOLDER).listFiles()?.filter { it.isDirectory }.orEmpty()
        // Adds up the length of every file in each edition folder, including subfolders.
        val size = editions.sumOf { folder -> folder.walkTopDown().filter { it.isFile }.sumOf { it.length() } }
        asSpaceValueTextView.text = getString(
            R.string.SettingsSpaceValue, editions.size, Formatter.formatShortFileSize(this@SettingsActivity, size)
        )
    }

    private fun setupHiddenSettings() = binding?.apply {
        asHiddenSettingsView.visibility = if (customPreferences.isHiddenSettingsEnabled()) View.VISIBLE else View.GONE
        // The separator follows the entry's visibility.
        asSeparatorView4.visibility = asHiddenSettingsView.visibility
        asHiddenSettingsView.setOnClickListener { settingsNavigator.openHiddenSettings() }
        asHeaderTextView.setOnClickListener { countHiddenSettingsTap() }
    }

    /**
     * Quick taps on the header enable the hidden settings; the count starts again a short while
     * after the first tap.
     */
    private fun countHiddenSettingsTap() {
        // Only the first tap of a window, when the count was 0 before the increment, schedules the
        // reset after 3000 ms. For example, 7 taps within 3 s enable the entry on the seventh.
        // With only 5 taps, the count returns to 0 and the next tap opens a new window. Taps after
        // the seventh don't trigger it again, because the count has passed 7.
        if (hiddenSettingsTaps++ == 0) handlerUtils.postDelayed(HIDDEN_SETTINGS_TAPS_DELAY) { hiddenSettingsTaps = 0 }
        if (hiddenSettingsTaps == HIDDEN_SETTINGS_TAPS) {
            customPreferences.setHiddenSettingsEnabled(true)
            // Runs the setup again so the entry and its separator appear at once.
            setupHiddenSettings()
        }
    }

    companion object {
        private const val MIN_CACHED_EDITIONS_COUNT = 1
        private const val MAX_CACHED_EDITIONS_COUNT = 20
        private const val HIDDEN_SETTINGS_TAPS = 7
        private const val HIDDEN_SETTINGS_TAPS_DELAY = 3000L
    }
}
