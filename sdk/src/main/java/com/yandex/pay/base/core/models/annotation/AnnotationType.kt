/*
 * Maps annotation keys to fixed legal document links, and fromString turns a key back into its
 * entry.
 */
package com.yandex.pay.base.core.models.annotation

enum class AnnotationType(val value: String, val link: String) {
    TERMS_OF_USE(value = "terms_of_use_link", link = "https://legal.example/terms_of_use/"),
    CONTRACT(value = "contract_link", link = "https://legal.example/contract/"),
    USER_AGREEMENT(value = "user_agreement_link", link = "https://legal.example/split/"),
    /**
     * Points to the same page as USER_AGREEMENT and CONDITION plus an anchor, so link does not
     * identify an entry uniquely.
     */
    THIRD_PARTY(value ="third_party_link", link = "https://legal.example/split/#index__7"),
    CONDITION(value = "condition_link", link = "https://legal.example/split/");

    companion object {
        fun fromString(value: String): AnnotationType? {
            // Matches on value, not the enum name; for example, "contract_link" gives CONTRACT,
            // and an unknown key gives null.
            return entries.firstOrNull { type -> type.value == value }
        }
    }
}
