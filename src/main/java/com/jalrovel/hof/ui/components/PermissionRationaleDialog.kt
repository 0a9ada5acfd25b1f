/*
 * Builds the notification permission rationale as an AlertDialog whose content comes from
 * PermissionRationaleDialogSlots.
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

/**
 * Shown when Android refused the notification permission; laid out as FirstLaunchDialog.
 */
@Composable
fun PermissionRationaleDialog(
    onDismiss: () -> Unit,
    onOpenSettings: () -> Unit
) {
    // Tapping outside or pressing back calls onDismiss, the same as the cancel button.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // Both buttons sit in the confirm slot inside one Row. weight(1f) gives each half
                // of the width left after the 8 dp spacer.
                OutlinedButton(
                    onClick = onDismiss,
                    modifier = Modifier.weight(1f),
                    content = PermissionRationaleDialogSlots.CancelButtonLabel
                )
                Spacer(modifier = Modifier.width(8.dp))
                // Opening settings does not close the dialog by itself; the caller must stop
                // showing it, as MainNavigation does.
                TextButton(
                    onClick = onOpenSettings,
                    modifier = Modifier.weight(1f),
                    content = PermissionRationaleDialogSlots.OpenSettingsButtonLabel
                )
            }
        },
        title = PermissionRationaleDialogSlots.PermissionTitle,
        text = PermissionRationaleDialogSlots.PermissionContent,
        icon = PermissionRationaleDialogSlots.SettingsIcon
    )
}
