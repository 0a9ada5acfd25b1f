/*
 * Picks a Material 3 color scheme and wraps the given content in MaterialTheme with it and the
 * package's shared Typography. Wallpaper-based dynamic colors are used only when the caller asks
 * for them and the device supports them; otherwise one of two fixed warm palettes is chosen by
 * darkTheme, which follows the system setting by default.
 */
package com.jalrovel.hof.ui.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * The dark palette puts the bright base shades in primary roles and the deep shades in containers,
 * and error reuses SoftOrange rather than a separate red.
 */
private val DarkColorScheme = darkColorScheme(
    primary = WarmAmber,
    onPrimary = WarmBlack,
    primaryContainer = WarmAmberDeep,
    onPrimaryContainer = WarmAmberLight,
    secondary = SoftOrange,
    onSecondary = WarmBlack,
    secondaryContainer = SoftOrangeDeep,
    onSecondaryContainer = SoftOrangeLight,
    tertiary = CozyBrown,
    onTertiary = CreamWhite,
    tertiaryContainer = CozyBrownDeep,
    onTertiaryContainer = CozyBrownLight,
    background = WarmBlack,
    onBackground = WarmAmberLight,
    surface = DarkSurface,
    onSurface = CreamWhite,
    surfaceVariant = CozyBrownDeep,
    onSurfaceVariant = CozyBrownLight,
    error = SoftOrange,
    onError = CreamWhite
)

/**
 * The light palette swaps those roles: the deep shades become primary colors and the light shades
 * fill containers.
 */
private val LightColorScheme = lightColorScheme(
    primary = WarmAmberDeep,
    onPrimary = CreamWhite,
    primaryContainer = WarmAmberLight,
    onPrimaryContainer = WarmAmberDeep,
    secondary = SoftOrangeDeep,
    onSecondary = CreamWhite,
    secondaryContainer = SoftOrangeLight,
    onSecondaryContainer = SoftOrangeDeep,
    tertiary = CozyBrownDeep,
    onTertiary = CreamWhite,
    tertiaryContainer = CozyBrownLight,
    onTertiaryContainer = CozyBrownDeep,
    background = WarmSurface,
    onBackground = WarmBlack,
    surface = CreamWhite,
    onSurface = WarmBlack,
    surfaceVariant = WarmAmberLight,
    onSurfaceVariant = WarmAmberDeep,
    error = SoftOrangeDeep,
    onError = CreamWhite
)

/**
 * dynamicColor defaults to false, so callers get the fixed palettes unless they opt in.
 */
@Composable
fun HTTPOnFireTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    // Dynamic color is available on Android 12+
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {
    val colorScheme = when {
        // Both conditions must hold; with dynamicColor true on an older device, the when falls
        // through to the fixed palettes below, still chosen by darkTheme.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }

        // For example, darkTheme true with dynamicColor false yields DarkColorScheme.
        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography,
        content = content
    )
}
