// Article pages: a tapped picture opens the app's image viewer through an img:// link.
document.addEventListener('click', function (e) {
    if (e.target.tagName == 'IMG') {
        location.href = 'img://' + encodeURIComponent(e.target.src);
    }
});
