package com.valneZa.epaper.domain.account.error

/**
 * Given to the login callback when the paywall accepts no session for the login and password.
 */
class WrongLoginDataError : Exception("Wrong login data")
