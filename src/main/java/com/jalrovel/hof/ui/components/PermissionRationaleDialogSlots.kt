/*
 * Holds the content of the notification permission rationale dialog as constant composable
 * lambdas. There are two button labels with a RowScope receiver, plus an icon, a title and a
 * message for the dialog's own slots. Because they are object properties,
 * PermissionRationaleDialog hands the same instances to AlertDialog at every composition instead
 * of new lambdas. Each lambda reads its strings and theme colors only when it runs, so the text
 * follows the current locale and the colors follow the current theme.
 */
package com.jalrovel.hof.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.jalrovel.hof.R

// Shared composable slots for the permission rationale dialog
internal object PermissionRationaleDialogSlots {
    /**
     * The RowScope receiver matches a button content slot. These labels capture no values, so one
     * instance can be reused.
     */
    internal val CancelButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.action_cancel))
    }

    /**
     * Its RowScope receiver matches TextButton's content slot, just as the cancel label matches
     * OutlinedButton's.
     */
    internal val OpenSettingsButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.dialog_open_settings))
    }

    /**
     * The tint follows the current theme's primary color and is read at each composition.
     */
    internal val SettingsIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Settings,
            contentDescription = stringResource(R.string.cd_settings),
            tint = MaterialTheme.colorScheme.primary,
        )
    }

    /**
     * Centered within its own width and set in headlineSmall, so it reads as the heading above the
     * smaller body text.
     */
    internal val PermissionTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.dialog_permission_title),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall,
        )
    }

    /**
     * Column aligns children to the start, so TextAlign.Center centers lines only within each
     * Text's own measured width.
     */
    internal val PermissionContent: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // bodyMedium makes the message the main text, larger than the bodySmall instruction
            // under it.
            Text(
                text = stringResource(R.string.dialog_permission_message),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
            // The 12.dp gap separates the message from the smaller instruction text.
            Spacer(modifier = Modifier.height(12.dp))
            // onSurfaceVariant gives the instruction lower emphasis than the message above.
            Text(
                text = stringResource(R.string.dialog_permission_instruction),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
