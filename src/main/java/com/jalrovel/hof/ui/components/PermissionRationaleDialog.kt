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
import com.jalrovel.hof.ui.components.`ComposableSingletons$PermissionRationaleDialogKt` as Slots

/**
 * Shown when Android refused the notification permission; laid out as FirstLaunchDialog.
 */
@Composable
fun PermissionRationaleDialog(
    onDismiss: () -> Unit,
    onOpenSettings: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                OutlinedButton(onClick = onDismiss, modifier = Modifier.weight(1f), content = Slots.`lambda$1926962031`)
                Spacer(modifier = Modifier.width(8.dp))
                TextButton(onClick = onOpenSettings, modifier = Modifier.weight(1f), content = Slots.`lambda$-846063558`)
            }
        },
        title = Slots.`lambda$-446264419`,
        text = Slots.`lambda$-524254690`,
        icon = Slots.`lambda$-368274148`
    )
}
