// Run after each page: pages opened in a new window (window.open, target="_blank") stay in this WebView.
window.open = function (url) { if (url) { window.location.href = url; } return window; };
document.querySelectorAll('a[target="_blank"]').forEach(function (a) { a.removeAttribute('target'); });
