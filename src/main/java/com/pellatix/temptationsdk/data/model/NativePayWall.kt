/*
 * Concrete PayWall holding a view, a position (NoPosition unless one is given), a scroll flag,
 * event maps and metadata that can be assigned after construction.
 */
package com.pellatix.temptationsdk.data.model

import com.pellatix.temptationsdk.viewEngine.model.MetaData

class NativePayWall(
    override val position: Position = Position.NoPosition(),
    override val view: TemptationView,
    override val scrollable: Boolean,
    val events: Array<Map<String, Any?>>,
    var metaData: MetaData? = null
) : PayWall()
