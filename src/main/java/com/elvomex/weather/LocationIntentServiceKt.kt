package com.elvomex.weather
