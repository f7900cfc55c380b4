/*
 * Paywall variant that holds a TemptationView and defaults to having no position.
 */
package com.pellatix.temptationsdk.data.model

class HtmlPayWall(
    override val position: Position = Position.NoPosition(),
    override val view: TemptationView,
    override val scrollable: Boolean
) : PayWall()
