/*
 * Shows a first-launch alert dialog with two choices, skip or enable notifications, and passes
 * each to a callback from the caller; the dialog holds no state, so the caller decides when to
 * stop showing it.
 */
package com.jalrovel.hof.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun FirstLaunchDialog(
    onDismiss: () -> Unit,
    onEnableNotifications: () -> Unit,
    onSkip: () -> Unit
) {
    // Dismissing by back press or by tapping outside calls onSkip, so that path acts the same as
    // the skip button.
    AlertDialog(
        onDismissRequest = onSkip,
        confirmButton = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // Both buttons sit in the confirm slot and each has weight 1f, so they split the
                // row width left after the 8 dp spacer equally.
                OutlinedButton(
                    onClick = onSkip,
                    modifier = Modifier.weight(1f)
                ) {
                    SkipButtonLabel()
                }
                Spacer(modifier = Modifier.width(8.dp))
                TextButton(
                    onClick = onEnableNotifications,
                    modifier = Modifier.weight(1f)
                ) {
                    EnableButtonLabel()
                }
            }
        },
        title = { WelcomeTitle() },
        text = { WelcomeContent() },
        icon = { NotificationIcon() }
    )
}
