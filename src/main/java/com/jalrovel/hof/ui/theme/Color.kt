package com.jalrovel.hof.ui.theme

import androidx.compose.ui.graphics.Color

// Warm & Cozy Color Palette
val WarmAmber = Color(0xFFFF8F00)
val SoftOrange = Color(0xFFFF7043)
val CozyBrown = Color(0xFF8D6E63)
/**
 * Deep and Light shades pair with their base hue. The themes use them as container and
 * on-container colours.
 */
val WarmAmberDeep = Color(0xFFE65100)  // Darker version
val SoftOrangeDeep = Color(0xFFD84315) // Darker version
val CozyBrownDeep = Color(0xFF5D4037) // Darker version
val WarmAmberLight = Color(0xFFFFF8E1) // Lighter version
val SoftOrangeLight = Color(0xFFFBE9E7) // Lighter version
val CozyBrownLight = Color(0xFFEFEBE9) // Lighter version

// Neutral Colors
val CreamWhite = Color(0xFFFFFDF7)
/**
 * Used both as the dark background and as text on light surfaces.
 */
val WarmBlack = Color(0xFF3E2723)
val WarmSurface = Color(0xFFFAF7F0)
val DarkSurface = Color(0xFF4E342E)
