package com.pellatix.temptationsdk.viewEngine.base

internal class Constants {
    // Todo these interfaces are TOO generic
    interface Image {
        companion object {
            const val LOCAL_PREFIX = "local://"
        }
    }

    interface SIZES {
        companion object {
            /**
             * Used as a size marker meaning the size comes from a percentage rather than a fixed
             * value.
             */
            const val CONTROLLED_BY_PERCENTAGE = 0 // SOME standard value that I don't know what it is ...
        }
    }

    interface Template {
        companion object {
            const val KIND = "kind"
        }
    }
}
