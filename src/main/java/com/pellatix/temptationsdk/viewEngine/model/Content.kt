package com.pellatix.temptationsdk.viewEngine.model

/**
 * What a view shows: its text or its image.
 */
interface Content
