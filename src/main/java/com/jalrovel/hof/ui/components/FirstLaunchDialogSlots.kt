/*
 * Holds reusable composable slot lambdas: skip and enable button labels, a theme-tinted
 * notification icon, a centered headline title and a two-paragraph body. Stored as values rather
 * than functions, they can be passed straight into slot parameters such as a Material3 dialog's
 * icon, title and text, or a button's content.
 */
package com.jalrovel.hof.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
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

/**
 * The RowScope receiver matches a Material3 button's content slot type, so this label can be
 * handed to a button as-is.
 */
internal val SkipButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.action_skip))
}

internal val EnableButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.action_enable))
}

/**
 * The content description lets screen readers announce the icon, and the tint follows the theme's
 * primary color.
 */
internal val NotificationIcon: @Composable
() -> Unit = {
    Icon(
        imageVector = Icons.Default.Notifications,
        contentDescription = stringResource(R.string.cd_notifications),
        tint = MaterialTheme.colorScheme.primary
    )
}

internal val WelcomeTitle: @Composable
() -> Unit = {
    Text(
        text = stringResource(R.string.dialog_welcome_title),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.headlineSmall,
    )
}

internal val WelcomeContent: @Composable
() -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // TextAlign.Center centers lines inside each Text, while the Column's Start alignment only
        // positions the Text boxes themselves.
        Text(
            text = stringResource(R.string.dialog_welcome_message),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
        Spacer(Modifier.height(12.dp))
        // The variant color and smaller style mark this note as secondary to the message above.
        Text(
            text = stringResource(R.string.dialog_welcome_note),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
