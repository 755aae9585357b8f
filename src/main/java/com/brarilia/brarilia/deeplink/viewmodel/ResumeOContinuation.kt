package com.brarilia.brarilia.deeplink.viewmodel
