/*
 * Shows a no-connection screen that polls the API client every 50 ms on an IO coroutine and, once
 * it reports a connection, restarts the splash screen and closes itself. The retry button runs the
 * same check at once and cancels the poll first. Both paths reset ApiClient.connectionGoneShown.
 */
package ru.zendavex.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.net.ApiClient
import ru.zendavex.app.R
import ru.zendavex.ui.SplashActivity

@AndroidEntryPoint
class NoConnectionActivity : BaseActivity2() {
    private var connectionJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_connection)

        // проверяем связь и переходим на SplashActivity, когда связь появилась
        connectionJob = CoroutineScope(Dispatchers.IO).launch {
            delay(50)
            while (true) {
                // A cancelled job leaves the loop here, but withContext then throws on the
                // cancelled coroutine, so no restart follows.
                if (!isActive || apiClient.isConnected(false))
                    break
                delay(50)
            }
            withContext(Dispatchers.Main) {
                restartSplashActivity()
                finish()
                ApiClient.connectionGoneShown = false
            }
        }

        findViewById<Button?>(R.id.try_connection_again).setOnClickListener { v: View? ->
            if (apiClient.isConnected(false)) {
                connectionJob?.cancel()
                ApiClient.connectionGoneShown = false
                restartSplashActivity()
                finish()
            }
        }
        analyticsTracker.sendEvent("scr_no_connection")
    }

    override fun onDestroy() {
        // Stops the polling loop so it doesn't keep running after the screen is gone.
        connectionJob?.cancel()
        super.onDestroy()
    }

    fun restartSplashActivity() {
        // The splash screen is started only when fewer than 2 background tasks are active;
        // otherwise this call does nothing.
        if (backgroundExecutor.activeCount() < 2) {
            val splashIntent = Intent(this, SplashActivity::class.java)
            // CLEAR_TASK with NEW_TASK clears the task's existing activities, leaving splash as
            // its only screen.
            splashIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(splashIntent)
            analyticsTracker.sendEvent("restart_splash_activity")
        }
    }
}
