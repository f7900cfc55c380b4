package net.pellatix.pipoidcsdk

class OidcParameters {

    @Suppress("ConstructorParameterNaming")
    enum class Prompt(val value: kotlin.String) {
        /**
         * A user will **always** be re-asked to enter his credentials.
         */
        LOGIN("login"),

        /**
         * If a user has multiple accounts, ask which one to use with this session.
         */
        SELECT_ACCOUNT("select_account"),

        /**
         * The wire value sent in the prompt request parameter; NONE asks for no interaction with
         * the user at all.
         */
        NONE("none")
    }
}
